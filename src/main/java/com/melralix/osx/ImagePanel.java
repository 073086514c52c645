/*
 * White-backed Swing panel that draws its buffered image at the top-left corner after normal
 * painting, and draws nothing extra when the image is null.
 */
package com.melralix.osx;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

class ImagePanel extends JPanel
{

	public ImagePanel(NativeBrowserCanvas nativebrowsercanvas, BufferedImage bufferedimage)
	{
		super();
		canvas = nativebrowsercanvas;
		image = bufferedimage;
		setBackground(Color.white);
	}

	public void paint(Graphics g)
	{
		super.paint(g);
		if(image != null)
			g.drawImage(image, 0, 0, null);
	}

	public void setBuffered(BufferedImage bufferedimage)
	{
		// Only swaps the reference; the new image appears after the panel's next repaint.
		image = bufferedimage;
	}

	BufferedImage image;
	final NativeBrowserCanvas canvas;
}
