/*
 * Task that reloads the native browser's page with the given flags, returning true without acting
 * while getMozptr() returns zero.
 */
package com.melralix.linux;

class ReloadTask extends CanvasTask {
    public ReloadTask(final MozillaBrowserCanvas m, final int _flags) {
        super(m);
        this.flags = _flags;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.reload(this.canvas.getMozptr(), this.flags);
            return false;
        }
        return true;
    }
    
    protected int flags;
}
