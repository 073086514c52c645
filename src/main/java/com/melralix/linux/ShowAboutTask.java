/*
 * Task that opens the native browser's about page, doing nothing and returning true while
 * getMozptr() returns zero.
 */
package com.melralix.linux;

class ShowAboutTask extends CanvasTask {
    public ShowAboutTask(final MozillaBrowserCanvas m) {
        super(m);
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.showAbout(this.canvas.getMozptr());
            return false;
        }
        return true;
    }
}
