/*
 * Keeps the canvas's native browser sized to the canvas. Each resize event calls setSize again
 * with the canvas's current width and height, but only after the canvas is past its first
 * creation.
 */
package com.melralix.linux;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class CanvasComponentListener extends ComponentAdapter {
    final MozillaBrowserCanvas canvas;

    CanvasComponentListener(MozillaBrowserCanvas canvas) {
        this.canvas = canvas;
    }

    public void componentResized(ComponentEvent event) {
        if(!this.canvas.firstTimeCreate) {
            this.canvas.setSize(this.canvas.getWidth(), this.canvas.getHeight());
        }

    }
}
