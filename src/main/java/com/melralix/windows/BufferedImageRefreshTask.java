/*
 * Takes a fresh snapshot of the browser canvas, swaps it into the canvas's image panel, then hides
 * the live canvas and repaints the panel so the snapshot is shown in its place.
 */
package com.melralix.windows;

import java.awt.image.BufferedImage;

final class BufferedImageRefreshTask implements Runnable {

    final ResizeRevalidateTask owner;

    public void run() {
        BufferedImage image = DelayedResizeListener.getCanvas(ResizeRevalidateTask.getOwner(owner)).saveToBufferedImage(false);
        // Clearing the old image first means the panel no longer holds it when garbage collection
        // is requested; System.gc is only a request.
        DelayedResizeListener.getCanvas(ResizeRevalidateTask.getOwner(owner)).imagePanel.setBuffered(null);
        System.gc();
        DelayedResizeListener.getCanvas(ResizeRevalidateTask.getOwner(owner)).imagePanel.setBuffered(image);
        DelayedResizeListener.getCanvas(ResizeRevalidateTask.getOwner(owner)).setVisible(false);
        DelayedResizeListener.getCanvas(ResizeRevalidateTask.getOwner(owner)).imagePanel.repaint();
    }

    BufferedImageRefreshTask(ResizeRevalidateTask r) {
        owner = r;
    }
}
