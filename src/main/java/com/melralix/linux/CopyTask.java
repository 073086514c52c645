/*
 * Copies the selection in the canvas's native browser. task returns true, meaning not done yet,
 * while the native pointer is still 0, and returns false once the copy has been issued.
 */
package com.melralix.linux;

class CopyTask extends CanvasTask {
    public CopyTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.copy(this.canvas.getMozptr());
            return false;
        } else {
            return true;
        }
    }
}
