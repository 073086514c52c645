/*
 * Thread that delivers an HTTP response to the canvas listeners. The status code, status text and
 * headers, plus the request headers and transaction id from the longer constructor, all go into
 * one NetworkEvent.
 */
package com.melralix.linux;

import com.melralix.event.NetworkEvent;

class NetworkResponseThread extends CanvasThread {
	int status;
	String statusText;
  String requestHeaders;
	String headers;
	int transactionId = 0;

	public NetworkResponseThread(MozillaBrowserCanvas canvas, int status, String statusText, String headers) {
		super(canvas);
		this.status = status;
		this.statusText = statusText;
		this.headers = headers;
		}
	
	public NetworkResponseThread(MozillaBrowserCanvas canvas, int status, String statusText, String headers, int transactionId, String requestHeaders) {
		super(canvas);
		this.status = status;
		this.statusText = statusText;
		this.headers = headers;
		this.transactionId = transactionId;
    this.requestHeaders = requestHeaders;
	}

	public void propogate() {
		NetworkEvent event = new NetworkEvent(canvas);
		event.setStatus(status);
		event.setStatusText(statusText);
		// The same header string is set both as the general headers and as the response headers.
		event.setHeaders(headers);
    event.setResponseHeaders(headers);
    // Null when the four-argument constructor was used, since only the longer one stores request
    // headers.
    event.setRequestHeaders(requestHeaders);
    event.setTransactionId(transactionId);
		canvas.dispatchHttpResponse(event);
		}
}
