package com.melralix.osx;

import java.awt.image.BufferedImage;

final class SnapshotTask implements Runnable {

    final ResizeListener ownerR;


    SnapshotTask(ResizeListener listener) {
        this.ownerR = listener;
    }


    public void run() {
        int hidden = CanvasResizeHandler.getCanvas(ResizeListener.getHandler(this.ownerR)).hideCount;
        if (hidden > 0) {
            synchronized (this.ownerR.lockObj) {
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
            CanvasResizeHandler.getCanvas(ResizeListener.getHandler(this.ownerR)).setVisible(true);
            CanvasResizeHandler.getCanvas(ResizeListener.getHandler(this.ownerR)).getParent().validate();

            try {
                Thread.sleep(100L);
            }
            catch (InterruptedException e) {
                ;
            }

            BufferedImage image = CanvasResizeHandler.getCanvas(ResizeListener.getHandler(this.ownerR)).saveToBufferedImage(false);
            CanvasResizeHandler.getCanvas(ResizeListener.getHandler(this.ownerR)).bufferedView.setBuffered(null);
            System.gc();
            CanvasResizeHandler.getCanvas(ResizeListener.getHandler(this.ownerR)).bufferedView.setBuffered(image);
            CanvasResizeHandler.getCanvas(ResizeListener.getHandler(this.ownerR)).setVisible(false);
            CanvasResizeHandler.getCanvas(ResizeListener.getHandler(this.ownerR)).bufferedView.repaint();
            synchronized (this.ownerR.lockObj) {
                this.ownerR.lock = false;
                this.ownerR.lockObj.notify();
                return;
            }
        }
    }
}
