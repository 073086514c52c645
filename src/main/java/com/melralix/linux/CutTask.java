/*
 * Cuts the selection in the canvas's native browser. task returns true while the native pointer is
 * still 0 and false once the cut has been issued.
 */
package com.melralix.linux;

class CutTask extends CanvasTask {
    public CutTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.cut(this.canvas.getMozptr());
            return false;
        } else {
            return true;
        }
    }
}
