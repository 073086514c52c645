package com.melralix.linux;

import com.melralix.event.NetworkEvent;

class NetworkStartThread extends CanvasThread {
	int transactionId = 0;

	public NetworkStartThread(MozillaBrowserCanvas globalinstance) {
		super(globalinstance);
		}
	
	public NetworkStartThread(MozillaBrowserCanvas globalinstance, int transactionId) {
		super(globalinstance);
		this.transactionId = transactionId;
		}

	public void propogate() {
		NetworkEvent networkEvent = new NetworkEvent(canvas);
		networkEvent.setTransactionId(transactionId);
		canvas.dispatchDocumentLoad(networkEvent);
		}
}
