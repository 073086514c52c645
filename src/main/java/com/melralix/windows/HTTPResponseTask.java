/*
 * Carries an HTTP response's status, status text and headers, with an optional transaction id,
 * request headers and URL. When run, it packs them into a NetworkEvent for the canvas's HTTP
 * response handler.
 */
package com.melralix.windows;

import com.melralix.event.NetworkEvent;

class HTTPResponseTask extends BrowserEventTask
{

	protected String Headers;
	protected int Status = 0;
	protected String StatusText;
	protected String strURL;
	protected String strReqHeaders;
	int transactionId = 0;
	
	public HTTPResponseTask(NativeBrowserCanvas cvs, String headers, int status, String statusText)
	{
		super(cvs);
		Headers = headers;
		Status = status;
		StatusText = statusText;
		// The shorter constructors leave the URL empty; the four-argument one also leaves
		// transactionId at 0 and the request headers null.
		strURL = "";
	}

	public HTTPResponseTask(NativeBrowserCanvas cvs, String headers, int status, String statusText, int TransactionId, String strReqHeaders)
	{
		super(cvs);
		Headers = headers;
		Status = status;
		StatusText = statusText;
		transactionId = TransactionId;
		this.strReqHeaders = strReqHeaders;
		strURL = "";
	}

	public HTTPResponseTask(NativeBrowserCanvas cvs, String headers, int status, String statusText, int TransactionId, String strReqHeaders, String strURL)
	{
		super(cvs);
		Headers = headers;
		Status = status;
		StatusText = statusText;
		transactionId = TransactionId;
		this.strReqHeaders = strReqHeaders;
		this.strURL = strURL;
	}
	
	public void propogate()
	{
		NetworkEvent networkevent = new NetworkEvent(canvas);
		networkevent.setStatus(Status);
		networkevent.setStatusText(StatusText);
		// The same header string fills both the general headers and the response headers of the
		// event.
		networkevent.setHeaders(Headers);
		networkevent.setResponseHeaders(Headers);
		networkevent.setTransactionId(transactionId);
		networkevent.setRequestHeaders(strReqHeaders);
		networkevent.setURL(strURL);
		
		canvas.networkHTTPResponse(networkevent);
	}
	
}
