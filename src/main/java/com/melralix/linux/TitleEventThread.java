/*
 * Thread that reports a new page title to the canvas listeners as a BrowserEvent carrying the
 * title string.
 */
package com.melralix.linux;

import com.melralix.event.BrowserEvent;

class TitleEventThread extends CanvasThread{
	protected String title;

	public TitleEventThread(MozillaBrowserCanvas canvas, String title) {
		super(canvas);
		this.title = title;
		}
    
	public void propogate() {
		BrowserEvent titleChangeEvent = new BrowserEvent(canvas);
		titleChangeEvent.setTitle(title);
		canvas.dispatchTitleChange(titleChangeEvent);
		}
}
