/*
 * Fetches the native browser's selected text and stores it as the task result. The task finishes
 * in a single run.
 */
package com.melralix.linux;

final class GetSelectedTextTask extends ResultTask {
    final MozillaBrowserCanvas ownerCanvas;

    GetSelectedTextTask(MozillaBrowserCanvas ownerCanvas, MozillaBrowserCanvas canvas) {
        super(canvas);
        this.ownerCanvas = ownerCanvas;
    }

    public boolean task(TaskContext tc) {
        this.setResult(NativeMozillaLibrary.getSelectedText(this.canvas.getMozptr()));
        return false;
    }
}
