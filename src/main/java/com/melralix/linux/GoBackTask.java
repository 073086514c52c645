/*
 * Task that steps the native browser back in history, doing nothing and returning true while
 * getMozptr() returns zero.
 */
package com.melralix.linux;

class GoBackTask extends CanvasTask {
    public GoBackTask(final MozillaBrowserCanvas m) {
        super(m);
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.goBack(this.canvas.getMozptr());
            return false;
        }
        return true;
    }
}
