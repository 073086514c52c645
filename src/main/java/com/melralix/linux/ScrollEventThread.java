/*
 * Thread that reports a scroll position change. It builds a ScrollEvent from the document, the x
 * and y offsets and the canvas.
 */
package com.melralix.linux;

import com.melralix.dom.linux.Document;
import com.melralix.event.ScrollEvent;

class ScrollEventThread extends CanvasThread {
	long scrollX;
	long scrollY;	
  Document document;

	public ScrollEventThread(MozillaBrowserCanvas canvas, Document document, long scrollX, long scrollY) {
		super(canvas);
		this.scrollX = scrollX;
    this.scrollY = scrollY;
    this.document = document;
  }

	public void propogate() {
		ScrollEvent scrollEvent = new ScrollEvent(document,scrollX,scrollY,canvas);
		// Dispatch goes through the document's own propagator rather than through the canvas.
		document.scrollOnScrollPositionChangePropogator(scrollEvent);
		}
}
