/*
 * Saves the page as a bitmap image file at path through the native library, in full or not as
 * flagged, and returns the native status as an Integer.
 */
package com.melralix.linux;

class SavePageBitmapTask extends ResultTask {
    protected String path;
    protected boolean full;
    protected int count = 0;

    public SavePageBitmapTask(MozillaBrowserCanvas canvas, String path, boolean full) {
        super(canvas);
        this.path = path;
        this.full = full;
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            int val = NativeMozillaLibrary.savePageToBitmapImage(this.path, this.full, this.canvas.getMozptr());
            this.setResult(new Integer(val));
            return false;
        } else if(this.count++ < 50) {
            return true;
        } else {
            this.setResult(null);
            return false;
        }
    }
}
