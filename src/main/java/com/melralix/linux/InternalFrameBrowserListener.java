/*
 * Brings a Swing internal frame forward whenever its embedded canvas is about to navigate, by
 * selecting the frame on each before-navigate event.
 */
package com.melralix.linux;

import com.melralix.event.BrowserAdapter;
import com.melralix.event.BrowserEvent;

import javax.swing.JInternalFrame;

// Referenced classes of package com.melralix.linux:
//            MozillaBrowserCanvas

final class InternalFrameBrowserListener extends BrowserAdapter
{

    InternalFrameBrowserListener( MozillaBrowserCanvas in, JInternalFrame f )
    {
        canvas = in;
        frame = f;
    }

    public void onBeforeNavigate( BrowserEvent e )
    {
        // setSelected can throw PropertyVetoException when a listener vetoes selection; any
        // exception is swallowed here.
        try
        {
            frame.setSelected( true );
        }

        catch( Exception ex ) { }

    }

    final MozillaBrowserCanvas canvas;
    private final JInternalFrame frame;
}
