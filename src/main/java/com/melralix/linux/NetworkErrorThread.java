/*
 * Thread that reports a network failure. It dispatches a NetworkEvent carrying the error code,
 * then a navigation-canceled BrowserEvent; both share the transaction id, which defaults to 0.
 */
package com.melralix.linux;

import com.melralix.event.BrowserEvent;
import com.melralix.event.NetworkEvent;

class NetworkErrorThread extends CanvasThread{
	protected int error;
	int transactionId = 0;
	
	public NetworkErrorThread(MozillaBrowserCanvas canvas, int error) {
		super(canvas);
		this.error = error;
	}
	
  public NetworkErrorThread(MozillaBrowserCanvas canvas, int error, int transactionId) {
    super(canvas);
    this.error = error;
    this.transactionId = transactionId;
  }

	public void propogate() {
		NetworkEvent networkError = new NetworkEvent(canvas);
    networkError.setFailure(error);
    networkError.setTransactionId(transactionId);
		canvas.dispatchNetworkError(networkError);
    // Fire an event that the navigation has stopped
    BrowserEvent nav = new BrowserEvent(canvas);
    nav.setTransactionId(transactionId);
    canvas.dispatchNavigationCanceled(nav);
		}
}
