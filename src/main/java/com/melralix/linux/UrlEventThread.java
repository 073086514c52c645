/*
 * Thread that dispatches a before-navigate event. The BrowserEvent is fully built in the
 * constructor with the URL and, depending on the overload, post data, target frame, headers and a
 * transaction id.
 */
package com.melralix.linux;

import com.melralix.event.BrowserEvent;

class UrlEventThread extends CanvasThread{
	
	/**
	 * Holds the same value the constructor also sets on the event.
	 */
	String url;
	BrowserEvent event;
	
	public UrlEventThread(MozillaBrowserCanvas canvas,String url) {
		super(canvas);
		this.url = url;
		event = new BrowserEvent(canvas);
		event.setURL(url);
		}
	
	public UrlEventThread(MozillaBrowserCanvas canvas,String url, int transactionId) {
		super(canvas);
		this.url = url;
		event = new BrowserEvent(canvas);
		event.setURL(url);
		event.setTransactionId(transactionId);
		}
	
	/**
	 * The header argument goes to setHeaders, and no transaction id is set by this overload.
	 */
	public UrlEventThread(MozillaBrowserCanvas canvas,String url, String postData, String targetFrame, String header) {
		super(canvas);
		this.url = url;
		event = new BrowserEvent(canvas);
		event.setURL(url);
		event.setPOSTData(postData);
		event.setHeaders(header);
		event.setTargetFrame(targetFrame);
		}
	
	public UrlEventThread(MozillaBrowserCanvas canvas,String url, String postData, String targetFrame, String header, int transactionId) {
		super(canvas);
		this.url = url;
		event = new BrowserEvent(canvas);
		event.setURL(url);
		event.setPOSTData(postData);
		event.setHeaders(header);
		event.setTargetFrame(targetFrame);
		event.setTransactionId(transactionId);
		}
	
	/**
	 * The event dispatched is the one prepared in the constructor, not a new one.
	 */
	public void propogate() {	canvas.dispatchBeforeNavigate(event); }

}
