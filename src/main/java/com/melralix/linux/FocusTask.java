/*
 * Passes the given focus flags to the native browser.
 */
package com.melralix.linux;

class FocusTask extends ResultTask {
    protected int flags;

    public FocusTask(MozillaBrowserCanvas canvas, int flags) {
        super(canvas);
        this.flags = flags;
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.setFocus(this.canvas.getMozptr(), this.flags);
            this.setResult(new Object());
            if(MozillaPopupLinux.headless == 0) {
                return false;
            }
        }

        // A result is set on every path, including when there is no native pointer, so the task
        // always finishes with a result in one run.
        this.setResult(new Object());
        return false;
    }
}
