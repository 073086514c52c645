/*
 * Replaces a native browser canvas in its parent with an ImagePanel wrapper at the same index,
 * moves the canvas inside it, and then shows a saved image of the canvas in its place. State lives
 * in the canvas's shared fields: a non-null frameWrapper marks wrapping as done, a frameIndex of
 * -99 blocks it, and frameCounter counts runs so the image is swapped in only while it is still 0.
 * A ResizeListener on the wrapper starts a SnapshotTask thread on each resize.
 */
package com.melralix.osx;

import java.awt.BorderLayout;
import java.awt.image.BufferedImage;

final class CanvasWrapRunnable implements Runnable {

    final NativeBrowserCanvas		canvas;

    CanvasWrapRunnable(NativeBrowserCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        BufferedImage frameSnapshot     = null;
        if(canvas.frameWrapper == null) {
            canvas.parentContainer = canvas.getParent();
            int count           = 0;
            if(canvas.parentContainer != null) {
            	int k = 0;
                // With flowFlag 0, k starts at 1 and the scan stops at the first match; otherwise
                // the first pass runs whatever the component count and the scan goes on past a
                // match.
                if (NativeMozillaLibrary.flowFlag != 0) {
                	k = 0;
                } else {
                	k = 1;
                }
                // find the canvas's index within its parent
                while(k == 0 || (count < canvas.parentContainer.getComponentCount())) {
                    if(canvas.parentContainer.getComponent(count) == canvas) {
                        canvas.frameIndex = count;
                        if (NativeMozillaLibrary.flowFlag == 0) {
                            break;
                        }
                    }
                	k = 1;
                	count++;
                }
                if(canvas.frameIndex != -99) {
                    // The image is taken while the canvas is still in its parent, before it is
                    // removed.
                    frameSnapshot = canvas.saveToBufferedImage(false);
                    canvas.parentContainer.remove(canvas);
                    canvas.frameWrapper = new ImagePanel(canvas, null);
                    canvas.frameWrapper.setLayout(new BorderLayout());
                    // Reusing frameIndex puts the wrapper at the canvas's old position, so a
                    // canvas at index 2 of 4 leaves a wrapper at index 2.
                    canvas.parentContainer.add(canvas.frameWrapper, canvas.frameIndex);
                    canvas.frameWrapper.add((decodeString("")), canvas);
                    canvas.parentContainer.validate();
                    canvas.parentContainer.repaint();
                    canvas.frameWrapper.addComponentListener(new ResizeListener(this));
                }
            }
        }
        if(canvas.frameCounter == 0 && canvas.frameIndex != -99) {
            if(frameSnapshot       == null) {
                frameSnapshot       = canvas.saveToBufferedImage(false);
            }
            if(canvas.frameWrapper != null && frameSnapshot != null) {
                canvas.frameWrapper.setBuffered(frameSnapshot);
                System.gc();
                canvas.setVisible(false);
                canvas.frameWrapper.repaint();
            }
        }
        // Incremented on every run, so a later run with the wrapper already in place skips both
        // blocks.
        canvas.frameCounter++;
    }

	static NativeBrowserCanvas getCanvas(CanvasWrapRunnable wrapper) {
		return wrapper.canvas;
	}

    /**
     * XORs each character with one of five keys picked by index modulo 5.
     */
    private static String decodeString(String s) {
        char tts[] = s.toCharArray();
        int i = 0;
        for (int j = tts.length; i < j; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 2;
                    break;
                case 1:
                    key = 76;
                    break;
                case 2:
                    key = 37;
                    break;
                case 3:
                    key = 55;
                    break;
                default:
                    key = 25;
                    break;
            }
            tts[i] ^= (char) key;
        }
        return new String(tts);
    }
}
