/*
 * Thread that reports a window resize to the canvas listeners with a WindowEvent holding the new
 * width and height.
 */
package com.melralix.linux;

import com.melralix.event.WindowEvent;

class WindowResizeThread extends CanvasThread{
	int width;
	int height;
  WindowEvent event;
	
	public WindowResizeThread(MozillaBrowserCanvas canvas, int width, int height) {
		super(canvas);
		this.width = width;
		this.height = height;
    event = new WindowEvent(canvas);
    event.setWidth(width);
    event.setHeight(height);
		}
	
	public void propogate() {	canvas.dispatchWindowResize(event); }
}
