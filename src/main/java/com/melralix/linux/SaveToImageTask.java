/*
 * Renders the page into an image object through the native library and stores it as the result.
 * While there is no pointer it retries 50 times, then gives a null result.
 */
package com.melralix.linux;

class SaveToImageTask extends ResultTask {
    protected boolean full;
    protected int count = 0;

    public SaveToImageTask(MozillaBrowserCanvas canvas, boolean full) {
        super(canvas);
        this.full = full;
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            this.setResult(NativeMozillaLibrary.savePageToBufferedImage(this.canvas.getMozptr(), this.full));
            return false;
        } else if(this.count++ < 50) {
            return true;
        } else {
            this.setResult(null);
            return false;
        }
    }
}
