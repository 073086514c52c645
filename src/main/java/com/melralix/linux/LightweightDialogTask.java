/*
 * Runnable that queues a CanvasRefreshRunnable on the Swing event thread, optionally after a 100
 * ms pause; getCanvas exposes the task's canvas.
 */
package com.melralix.linux;

import javax.swing.SwingUtilities;

final class LightweightDialogTask implements Runnable
{
    final MozillaBrowserCanvas canvas;
    private final boolean        delay;
    
    LightweightDialogTask( MozillaBrowserCanvas canvasIn, boolean delayIn )
    {
        canvas = canvasIn;
        delay = delayIn;
    }

    static MozillaBrowserCanvas getCanvas( LightweightDialogTask task )
    {
        return task.canvas;
    }
    
    public void run()
    {
        if( delay == 
            true )
        {
            try
            { 
                // The pause happens on the calling thread. An interrupt only ends the wait early,
                // and the refresh is still queued.
                Thread.sleep( 100 );
            }
            catch( InterruptedException e ) { }
        }
        SwingUtilities.invokeLater( new CanvasRefreshRunnable(this) );  
    }
}
