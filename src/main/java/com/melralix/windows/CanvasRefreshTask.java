/*
 * Runnable that refreshes the held canvas's bounds through NativeBrowserCanvas.refreshBounds when
 * it is run.
 */
package com.melralix.windows;

final class CanvasRefreshTask implements Runnable {

    final NativeBrowserCanvas canvas;

    public void run() {
        NativeBrowserCanvas.refreshBounds(canvas);
    }

    CanvasRefreshTask(NativeBrowserCanvas cvs) {
        super();
        canvas = cvs;
    }
}
