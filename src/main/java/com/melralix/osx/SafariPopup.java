/*
 * Browser canvas shown in its own Frame, built from native handles that already exist. It skips
 * the parent's first-paint initialisation and the spawning of a new view. Frame setup runs later
 * on the event thread: the frame takes the given size when both dimensions are nonzero, and
 * otherwise it is packed and a resize listener forwards each new frame size to the native view.
 * paint copies the frame size onto the canvas whenever needsResize is set.
 */
package com.melralix.osx;

import com.melralix.IBrowserCanvas;
import com.melralix.linux.IPopup;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.SwingUtilities;

class SafariPopup extends SafariBrowserCanvas implements IPopup {

  Frame frame;
  SafariPopup popupSelf = this;
  IBrowserCanvas owningBrowser;
  boolean needsResize;

  /**
   * Sets the handles after super(cq) so that they replace the zero it stored. needsInit is cleared
   * because the native view already exists.
   */
  SafariPopup(ControlQueue cq, final int safari2, final int safari_browser2, final int w, final int h, IBrowserCanvas owner) {
    super(cq);
    owningBrowser = owner;
    needsInit = false;
    needsResize = true;
    safari = safari2;
    safari_browser = safari_browser2;
    
    frame = new Frame();
    frame.addWindowListener(new PopupWindowListener(this));
    addBrowserListener(new SafariTitleListener(this));

    frame.setTitle(decode4(""));

    // Runs after the constructor returns, so the frame is built and shown on the event thread.
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          // Both dimensions must be nonzero to use them directly; if either is 0, the frame is
          // packed to its preferred size instead.
          if(w != 0 && h != 0) {
            frame.add(SafariPopup.this, BorderLayout.CENTER);
            frame.setVisible(true);
            frame.setSize(w, h);
          } else {
            frame.addComponentListener(new ComponentListener() {
                public void componentHidden(ComponentEvent event) {
                }
                public void componentMoved(ComponentEvent event) {
                }
                // Sends the frame size as a rectangle at the origin. For example, a frame of
                // 800×600 sends Rectangle(0,0,800,600) with message 10, but only when the native
                // state is nonzero. It also flags the next paint to resize the canvas.
                public void componentResized(ComponentEvent event) {
                    Dimension d = frame.getSize();

                    int nativeState = getNativeState();
                    Rectangle r = new Rectangle(0, 0, d.width, d.height);
                    if(nativeState != 0)
                    	SafariPopup.this.sendMessage(10, r);
                    needsResize = true;
                }
                public void componentShown(ComponentEvent event) {
                }
            });
            frame.add(SafariPopup.this, BorderLayout.CENTER);
            frame.setVisible(true);
            frame.pack();
          }
        }
      });
  }

  /**
   * needsResize starts out true, so the first paint, and the first paint after each frame resize,
   * sets the canvas size to the frame size and invalidates the layout.
   */
  public void paint(Graphics n) {

	  super.paint(n);
	  if( needsResize ) {
		  needsResize = false;
		  this.setSize(frame.getSize());
		  this.invalidate();
	  }
	  
  }
  
  /**
   * Returns the handle given at construction instead of spawning a new view.
   */
  public int createNSView() {
    return safari;
  }
 	  
  /**
   * Unregisters the popup from BrowserFactory, and then hides and disposes its frame.
   */
  public void close() {
    BrowserFactory.removeSafariBrowser(popupSelf);
    frame.setVisible(false);
    frame.dispose();
  }

  public boolean isPopup() {
    return true;
  }

  public IBrowserCanvas getOwningBrowser() {
    return owningBrowser;
  }

    /**
     * Uses the same position-mod-5 XOR scheme as decode3 in the parent class, but with a different
     * set of five keys.
     */
    private static String decode4(String in) {
      char[] c = in.toCharArray();
      int len = c.length;
      for (int x = 0; x < len; x++) {
        c[x] = (char) (c[x] ^
          (
          (x % 5) == 0 ? 'T' :
          (x % 5) == 1 ? ' ' :
          (x % 5) == 2 ? 'V' :
          (x % 5) == 3 ? '&' :
          (x % 5) == 4 ? ':' :
          0));
      }
      return new String(c);
    }

}
