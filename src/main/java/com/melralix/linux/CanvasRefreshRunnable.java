/*
 * Runnable built from a LightweightDialogTask that snapshots the canvas into a BufferedImage and
 * hands the image to the dialog panel. It then hides the canvas and repaints the panel, which now
 * holds the snapshot. The snapshot is taken only when lightweightDepth is zero and componentIndex
 * is not -99. Every run increments lightweightDepth, so only a run that finds the depth at zero
 * can take a snapshot.
 */
package com.melralix.linux;

import java.awt.image.BufferedImage;

final class CanvasRefreshRunnable implements Runnable
{
    final LightweightDialogTask owner;
    
    CanvasRefreshRunnable(final LightweightDialogTask _owner) {
        this.owner = _owner;
    }
    
    @Override
    public void run() {
        if (LightweightDialogTask.getCanvas(this.owner).lightweightDepth == 0) {
            BufferedImage img = null;
            if (LightweightDialogTask.getCanvas(this.owner).componentIndex != -99) {
                if (img == null) {
                    img = LightweightDialogTask.getCanvas(this.owner).saveToBufferedImage(false);
                }
                // Both a panel and a successful snapshot are needed before the canvas is hidden,
                // so a null image leaves the canvas visible.
                if (LightweightDialogTask.getCanvas(this.owner).dialogPanel != null && img != null) {
                    LightweightDialogTask.getCanvas(this.owner).dialogPanel.setBuffered(img);
                    System.gc();
                    LightweightDialogTask.getCanvas(this.owner).setVisible(false);
                    LightweightDialogTask.getCanvas(this.owner).dialogPanel.repaint();
                }
            }
        }
        final MozillaBrowserCanvas canvas = LightweightDialogTask.getCanvas(this.owner);
        // Incremented outside the depth check, so nested runs raise the depth without taking new
        // snapshots.
        ++canvas.lightweightDepth;
    }
}
