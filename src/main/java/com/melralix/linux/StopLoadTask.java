/*
 * Task that stops the native browser's current load, doing nothing and returning true while
 * getMozptr() returns zero.
 */
package com.melralix.linux;

class StopLoadTask extends CanvasTask {
    
    public StopLoadTask(final MozillaBrowserCanvas m) {
        super(m);
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.stopLoad(this.canvas.getMozptr());
            return false;
        }
        return true;
    }
}
