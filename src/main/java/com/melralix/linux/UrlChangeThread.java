/*
 * Thread that reports a changed URL to the canvas listeners by dispatching a BrowserEvent that
 * holds that URL.
 */
package com.melralix.linux;

import com.melralix.event.BrowserEvent;

class UrlChangeThread extends CanvasThread{
	protected String url;

	public UrlChangeThread(MozillaBrowserCanvas canvas, String url) {
		super(canvas);
		this.url = url;
		}

	public void propogate() {
		BrowserEvent urlChangeEvent = new BrowserEvent(canvas);
		urlChangeEvent.setURL(url);
		canvas.dispatchUrlChange(urlChangeEvent);
		}
	
}
