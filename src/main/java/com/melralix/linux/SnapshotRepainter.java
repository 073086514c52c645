/*
 * Runnable that waits 100 ms, captures the canvas into an image and shows that image on the
 * canvas's dialog panel. It then hides the canvas and repaints the panel, reaching the canvas
 * through the owning RevalidateRunnable.
 */
package com.melralix.linux;

import java.awt.image.BufferedImage;

final class SnapshotRepainter implements Runnable {
    
    SnapshotRepainter(RevalidateRunnable r)
    {
        owner = r; 
    }
    
    final RevalidateRunnable owner;
      
    public void run()
    {
      
      try {
          Thread.sleep( 100 );
      }
      catch( InterruptedException e )
      {    
      }
      
      BufferedImage b = ComponentResizeListener.getCanvas(RevalidateRunnable.getOwner( owner )).saveToBufferedImage( false );
      
      // The panel's old image is cleared and garbage collection requested before the new snapshot
      // is installed.
      ComponentResizeListener.getCanvas(RevalidateRunnable.getOwner( owner )).dialogPanel.setBuffered( null );
      
      System.gc();
      
      
      ComponentResizeListener.getCanvas(RevalidateRunnable.getOwner( owner )).dialogPanel.setBuffered( b );
      // The canvas is hidden only after the panel holds the snapshot, so the image shows in its
      // place.
      ComponentResizeListener.getCanvas(RevalidateRunnable.getOwner( owner )).setVisible( false );
      ComponentResizeListener.getCanvas(RevalidateRunnable.getOwner( owner )).dialogPanel.repaint();    
   
    } 
  }
