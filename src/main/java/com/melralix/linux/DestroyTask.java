/*
 * Destroys the canvas's native widget if a pointer exists. Both branches set a String result and
 * return false, so the task finishes in one run even when there is no widget.
 */
package com.melralix.linux;

class DestroyTask extends ResultTask {
    public DestroyTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.killGtkWidget(this.canvas.getMozptr());
            this.setResult("");
            return false;
        } else {
            this.setResult("");
            return false;
        }
    }
}
