/*
 * Runnable that, like CanvasRefreshTask, calls NativeBrowserCanvas.refreshBounds on the held
 * canvas when run.
 */
package com.melralix.windows;

final class CanvasUpdateTask implements Runnable {

    final NativeBrowserCanvas canvas;

    public void run() {
        NativeBrowserCanvas.refreshBounds(canvas);
    }

    CanvasUpdateTask(NativeBrowserCanvas cvs) {
        super();
        canvas = cvs;
    }
}
