/*
 * Replaces a hidden browser canvas with a fresh picture of it. While frameCounter is positive, it
 * briefly shows the canvas, captures it as an image, installs that image in the frame wrapper and
 * hides the canvas again. The ResizeListener's lock and lockObj keep two snapshot runs from
 * overlapping.
 */
package com.melralix.osx;

import java.awt.image.BufferedImage;

final class SnapshotTask implements Runnable {

    final ResizeListener ownerR;


    SnapshotTask(ResizeListener listener) {
        this.ownerR = listener;
    }


    public void run() {
        int hidden = CanvasWrapRunnable.getCanvas(ResizeListener.getCanvas(this.ownerR)).frameCounter;
        // Only a positive counter triggers a snapshot; at zero or below the task does nothing.
        if (hidden > 0) {
            synchronized (this.ownerR.lockObj) {
                // If another run holds the lock, wait once for its notify before starting.
                if (this.ownerR.lock) {
                    try {
                        this.ownerR.lockObj.wait();
                    }
                    catch (InterruptedException e) {
                        ;
                    }
                }
            }

            // Show the hidden canvas briefly so a snapshot of it can be drawn in its place.
            this.ownerR.lock = true;
            CanvasWrapRunnable.getCanvas(ResizeListener.getCanvas(this.ownerR)).setVisible(true);
            CanvasWrapRunnable.getCanvas(ResizeListener.getCanvas(this.ownerR)).getParent().validate();

            try {
                // The 100 ms pause gives the shown canvas time to paint before it is captured.
                Thread.sleep(100L);
            }
            catch (InterruptedException e) {
                ;
            }

            BufferedImage image = CanvasWrapRunnable.getCanvas(ResizeListener.getCanvas(this.ownerR)).saveToBufferedImage(false);
            // Clearing the old buffered image and calling System.gc before installing the new one
            // lets the previous image be reclaimed first.
            CanvasWrapRunnable.getCanvas(ResizeListener.getCanvas(this.ownerR)).frameWrapper.setBuffered(null);
            System.gc();
            CanvasWrapRunnable.getCanvas(ResizeListener.getCanvas(this.ownerR)).frameWrapper.setBuffered(image);
            CanvasWrapRunnable.getCanvas(ResizeListener.getCanvas(this.ownerR)).setVisible(false);
            CanvasWrapRunnable.getCanvas(ResizeListener.getCanvas(this.ownerR)).frameWrapper.repaint();
            // Releases the lock and wakes one waiting run.
            synchronized (this.ownerR.lockObj) {
                this.ownerR.lock = false;
                this.ownerR.lockObj.notify();
                return;
            }
        }
    }
}
