/*
 * Swing panel with a white background that paints a stored snapshot image at its top-left corner
 * after the normal panel painting, so the snapshot can be shown while the live browser canvas is
 * hidden.
 */
package com.melralix.windows;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

class BufferedImagePanel extends JPanel {

    BufferedImage image;
    final NativeBrowserCanvas canvas;

    public BufferedImagePanel(NativeBrowserCanvas cvs, BufferedImage bufimg) {
        super();
        canvas = cvs;
        image = null;
        image = bufimg;
        setBackground(Color.white);
    }

    public void paint(Graphics g) {
        super.paint(g);
        // A null image, set while a new snapshot is being swapped in, leaves just the white
        // background.
        if (image != null) {
            g.drawImage(image, 0, 0, null);
        }
    }

    public void setBuffered(BufferedImage bufimg) {
        image = bufimg;
    }
}
