/*
 * Counts down the canvas's frameCounter once per run and, when it reaches zero, shows the live
 * canvas again and drops the buffered frame snapshot.
 */
package com.melralix.osx;

final class PaintResetTask implements Runnable {

    final NativeBrowserCanvas canvas;


    PaintResetTask(NativeBrowserCanvas canvas) {
        this.canvas = canvas;
    }


    public void run() {
        --this.canvas.frameCounter;
        if (this.canvas.frameCounter == 0) {
            // Nothing is restored while frameIndex is -99 or no frameWrapper exists.
            if (this.canvas.frameIndex != -99) {
                if (this.canvas.frameWrapper != null) {
                    this.canvas.setVisible(true);
                    if (this.canvas.frameWrapper == null) {
                        return;
                    }

                    this.canvas.frameWrapper.setBuffered(null);
                    System.gc();
                }
            }
        }

        // Keeps the counter from going negative: a run starting at 0 leaves it at 0 without
        // restoring anything.
        if (this.canvas.frameCounter < 0) {
            this.canvas.frameCounter = 0;
        }

    }
}
