/*
 * White Swing panel that paints an optional image at its top-left corner over its normal
 * background. setBuffered swaps the image, and a null image leaves only the background.
 */
package com.melralix.linux;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JPanel;

// Referenced classes of package com.melralix.linux:
//            MozillaBrowserCanvas

class LightweightDialogPanel extends JPanel
{

    public LightweightDialogPanel( MozillaBrowserCanvas canvasIn, BufferedImage imageIn )
    {
        this.canvas = canvasIn;
        image = imageIn;
        setBackground(Color.white);
    }

    public void paint( Graphics g )
    {
        super.paint( g );
        // The image is drawn unscaled, so a larger image is clipped to the panel bounds.
        if( image != null )
            g.drawImage( image, 0, 0, null );
    }

    public void setBuffered( BufferedImage buffered )
    {
        image = buffered;
    }

    BufferedImage image;
    final MozillaBrowserCanvas canvas;
}
