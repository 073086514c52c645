package com.melralix.linux;

import com.melralix.event.BrowserEvent;

class UrlEventThread extends CanvasThread{
	
	String url;
	BrowserEvent event;
	
	public UrlEventThread(MozillaBrowserCanvas globalinstance,String url) {
		super(globalinstance);
		this.url = url;
		event = new BrowserEvent(globalinstance);
		event.setURL(url);
		}
	
	public UrlEventThread(MozillaBrowserCanvas globalinstance,String url, int transactionId) {
		super(globalinstance);
		this.url = url;
		event = new BrowserEvent(globalinstance);
		event.setURL(url);
		event.setTransactionId(transactionId);
		}
	
	public UrlEventThread(MozillaBrowserCanvas globalinstance,String url, String postData, String targetFrame, String header) {
		super(globalinstance);
		this.url = url;
		event = new BrowserEvent(globalinstance);
		event.setURL(url);
		event.setPOSTData(postData);
		event.setHeaders(header);
		event.setTargetFrame(targetFrame);
		}
	
	public UrlEventThread(MozillaBrowserCanvas globalinstance,String url, String postData, String targetFrame, String header, int transactionId) {
		super(globalinstance);
		this.url = url;
		event = new BrowserEvent(globalinstance);
		event.setURL(url);
		event.setPOSTData(postData);
		event.setHeaders(header);
		event.setTargetFrame(targetFrame);
		event.setTransactionId(transactionId);
		}
	
	public void propogate() {	canvas.dispatchBeforeNavigate(event); }

}
