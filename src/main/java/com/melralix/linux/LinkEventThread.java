/*
 * Thread that reports a changed link target to the canvas listeners as a BrowserEvent carrying the
 * link string.
 */
package com.melralix.linux;

import com.melralix.event.BrowserEvent;

class LinkEventThread extends CanvasThread{
	protected String link;

	public LinkEventThread(MozillaBrowserCanvas canvas, String link) {
		super(canvas);
		this.link = link;
		}

	public void propogate() {
		BrowserEvent linkChangeEvent = new BrowserEvent(canvas);
		linkChangeEvent.setLink(link);
		canvas.dispatchLinkChange(linkChangeEvent);
		}
}
