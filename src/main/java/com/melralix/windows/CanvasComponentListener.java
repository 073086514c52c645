/*
 * Keeps the native browser canvas's bounds in step with its component: each move or resize event
 * calls NativeBrowserCanvas.refreshBounds for the held canvas, while hide and show events are
 * ignored.
 */
package com.melralix.windows;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class CanvasComponentListener implements ComponentListener {

    final NativeBrowserCanvas canvas;

    public void componentHidden(ComponentEvent componentevent) {
    }

    public void componentMoved(ComponentEvent componentevent) {
        NativeBrowserCanvas.refreshBounds(canvas);
    }

    public void componentResized(ComponentEvent componentevent) {
        NativeBrowserCanvas.refreshBounds(canvas);
    }

    public void componentShown(ComponentEvent componentevent) {
    }

    CanvasComponentListener(NativeBrowserCanvas cvs) {
        super();
        canvas = cvs;
    }
}
