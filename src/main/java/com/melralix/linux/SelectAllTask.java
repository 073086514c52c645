/*
 * Task that selects all content in the native browser, doing nothing and returning true while
 * getMozptr() returns zero.
 */
package com.melralix.linux;

class SelectAllTask extends CanvasTask {
    public SelectAllTask(final MozillaBrowserCanvas m) {
        super(m);
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.selectAll(this.canvas.getMozptr());
            return false;
        }
        return true;
    }
}
