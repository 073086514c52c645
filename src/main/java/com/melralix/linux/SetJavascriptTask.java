/*
 * Task that turns JavaScript on or off through a global native call, returning true without acting
 * while getMozptr() returns zero.
 */
package com.melralix.linux;

class SetJavascriptTask extends CanvasTask {
    private boolean enabled;
    
    public SetJavascriptTask(final MozillaBrowserCanvas m, final boolean enabled) {
        super(m);
        this.enabled = enabled;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.setJavascriptEnabled(this.enabled);
            return false;
        }
        return true;
    }
}
