/*
 * When run, sends the canvas's document-stop propagator a NetworkEvent with a transaction id and
 * URL; the one-argument constructor leaves these at 0 and an empty string.
 */
package com.melralix.windows;

import com.melralix.event.NetworkEvent;

class DocumentStopTask extends BrowserEventTask
{
	int transactionId = 0;
	String url = "";
	
	public DocumentStopTask(NativeBrowserCanvas c)
	{
		super(c);
		
	}

	public DocumentStopTask(NativeBrowserCanvas c, int transactionId, String url)
	{
		super(c);
		this.transactionId = transactionId; 
		this.url = url;
	}

	
	public void propogate()
	{
		NetworkEvent e = new NetworkEvent(canvas);
		
		e.setTransactionId(transactionId);
		e.setURL(url);
		canvas.networkDocumentStopPropogator(e);
	}
}
