/*
 * Thread that signals the start of a document load by dispatching a NetworkEvent tagged with the
 * given transaction id, or 0 by default.
 */
package com.melralix.linux;

import com.melralix.event.NetworkEvent;

class NetworkStartThread extends CanvasThread {
	int transactionId = 0;

	public NetworkStartThread(MozillaBrowserCanvas canvas) {
		super(canvas);
		}
	
	public NetworkStartThread(MozillaBrowserCanvas canvas, int transactionId) {
		super(canvas);
		this.transactionId = transactionId;
		}

	public void propogate() {
		NetworkEvent networkEvent = new NetworkEvent(canvas);
		networkEvent.setTransactionId(transactionId);
		canvas.dispatchDocumentLoad(networkEvent);
		}
}
