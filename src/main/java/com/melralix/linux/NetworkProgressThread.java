/*
 * Thread that reports load progress as a current and maximum pair on a NetworkEvent and dispatches
 * it as a progress change. The transaction id stays 0 unless the four-argument constructor sets
 * it.
 */
package com.melralix.linux;

import com.melralix.event.NetworkEvent;

class NetworkProgressThread extends CanvasThread {
	  protected int current;
	  protected int maximum;
  protected int transactionId = 0;

	  public NetworkProgressThread(MozillaBrowserCanvas canvas, int current, int maximum) {
	  super(canvas);
	  this.current = current;
	  this.maximum = maximum;
	  }
    
    public NetworkProgressThread(MozillaBrowserCanvas canvas, int current, int maximum, int transactionId) {
      super(canvas);
      this.current = current;
      this.maximum = maximum;
      this.transactionId = transactionId;
      }

	  public void propogate() {
    NetworkEvent n = new NetworkEvent(canvas);
    // Both values pass through unchanged and no ratio is computed here, so a maximum of 0 reaches
    // listeners as is.
    n.setProgress(current, maximum);
    n.setTransactionId(transactionId);
      canvas.dispatchProgressChange(n);
		}
}
