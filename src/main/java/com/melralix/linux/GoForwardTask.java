/*
 * Task that steps the native browser forward in history, doing nothing and returning true while
 * getMozptr() returns zero.
 */
package com.melralix.linux;

class GoForwardTask extends CanvasTask {
    public GoForwardTask(final MozillaBrowserCanvas m) {
        super(m);
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.goForward(this.canvas.getMozptr());
            return false;
        }
        return true;
    }
}
