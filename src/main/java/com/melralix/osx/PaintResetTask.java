package com.melralix.osx;

final class PaintResetTask implements Runnable {

    final NativeBrowserCanvas canvas;


    PaintResetTask(NativeBrowserCanvas canvas) {
        this.canvas = canvas;
    }


    public void run() {
        --this.canvas.hideCount;
        if (this.canvas.hideCount == 0) {
            if (this.canvas.nativeHandle != -99) {
                if (this.canvas.bufferedView != null) {
                    this.canvas.setVisible(true);
                    if (this.canvas.bufferedView == null) {
                        return;
                    }

                    this.canvas.bufferedView.setBuffered(null);
                    System.gc();
                }
            }
        }

        if (this.canvas.hideCount < 0) {
            this.canvas.hideCount = 0;
        }

    }
}
