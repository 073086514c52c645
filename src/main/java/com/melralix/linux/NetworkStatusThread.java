/*
 * Thread that forwards a numeric network status code to the canvas listeners in a NetworkEvent.
 * Its transaction id is 0 unless the three-argument constructor supplies one.
 */
package com.melralix.linux;

import com.melralix.event.NetworkEvent;

class NetworkStatusThread extends CanvasThread {
    protected int status;
    int transactionId = 0;

    public NetworkStatusThread(MozillaBrowserCanvas canvas, int status) {
        super(canvas);
        this.status = status;
    }
    
    public NetworkStatusThread(MozillaBrowserCanvas canvas, int status, int transactionId) {
      super(canvas);
      this.status = status;
      this.transactionId = transactionId;
    }
    public void propogate() {
        NetworkEvent networkStatusEvent = new NetworkEvent(canvas);
        // The code is passed through as given, without being interpreted here.
        networkStatusEvent.setStatus(status);
        networkStatusEvent.setTransactionId(transactionId);
        canvas.dispatchNetworkStatus(networkStatusEvent);
    }
}
