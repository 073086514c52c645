/*
 * Thread that signals a finished load. It builds a NetworkEvent with the transaction id (0 unless
 * given) and the canvas URL, then dispatches document stop.
 */
package com.melralix.linux;

import com.melralix.event.NetworkEvent;

class NetworkCompleteThread extends CanvasThread {
	int transactionId = 0;
	public NetworkCompleteThread(MozillaBrowserCanvas canvas) {
		super(canvas);
		}
	
	public NetworkCompleteThread(MozillaBrowserCanvas canvas, int transactionId) {
		super(canvas);
		this.transactionId = transactionId;
		}
	
	public void propogate() { 
		NetworkEvent networkEvent = new NetworkEvent(canvas);
		networkEvent.setTransactionId(transactionId);
		// The URL is read when the thread runs, not when it is constructed.
		networkEvent.setURL(canvas.getURL());
		canvas.dispatchDocumentStop(networkEvent);
		}
}
