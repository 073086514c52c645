/*
 * Task that sets the global native cookie mode; getMozptr() is only checked for zero, not passed
 * along.
 */
package com.melralix.linux;

class SetCookieModeTask extends CanvasTask {
    private int mode;
    
    public SetCookieModeTask(final MozillaBrowserCanvas m, final int v) {
        super(m);
        this.mode = v;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.setCookieMode(this.mode);
            return false;
        }
        return true;
    }
}
