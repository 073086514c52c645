/*
 * When run, sends the canvas's document-load propagator a NetworkEvent carrying the transaction
 * id, which is 0 when the one-argument constructor is used.
 */
package com.melralix.windows;

import com.melralix.event.NetworkEvent;

class DocumentLoadTask extends BrowserEventTask
{
	int transactionId = 0;
	
	public DocumentLoadTask(NativeBrowserCanvas c)
	{
		super(c);
		
	}

	public DocumentLoadTask(NativeBrowserCanvas c, int transactionId)
	{
		super(c);
		this.transactionId = transactionId; 
	}

	
	public void propogate()
	{
		NetworkEvent e = new NetworkEvent(canvas);
		
		e.setTransactionId(transactionId);
		canvas.networkDocumentLoadPropogator(e);
	}
}
