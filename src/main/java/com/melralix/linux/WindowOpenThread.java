/*
 * Thread that announces a new window through the canvas's dispatchNewWindow. One constructor takes
 * a popup, uses its owning browser as the canvas and puts the popup's URL on the event. The other
 * builds the event from a size and a popup browser and leaves popup null.
 */
package com.melralix.linux;

import com.melralix.event.WindowEvent;

class WindowOpenThread extends CanvasThread {
	int width;
	int height;
  WindowEvent event;
	MozillaPopupLinux popup;
	
	public WindowOpenThread(MozillaPopupLinux popup, int width, int height) {
		super((MozillaBrowserCanvas) popup.getOwningBrowser() );
		this.width = width;
		this.height = height;
		this.popup = popup;
    event = new WindowEvent(popup, this.width, this.height, this.popup.getURL());
		}
  
  public WindowOpenThread(MozillaBrowserCanvas canvas,int x, int y,MozillaBrowserCanvas browser) {
    super(canvas);
    event = new WindowEvent(canvas);
    event.setWidth(x);
    event.setHeight(y);
    event.setPopupBrowser(browser);
    }

	public void propogate() {	
    canvas.dispatchNewWindow(event,popup);
    
    }
}
