/*
 * A browser canvas that can be closed and reports its owning browser.
 */
package com.melralix.linux;

import com.melralix.IBrowserCanvas;

public interface IPopup extends IBrowserCanvas {
  public void close();
  
  public IBrowserCanvas getOwningBrowser();
}
