/*
 * Reports a failed load: propogate first fires a network error carrying the stored error code,
 * then a navigation-canceled event, so listeners see the error before the cancellation.
 */
package com.melralix.osx;

import com.melralix.event.BrowserEvent;
import com.melralix.event.NetworkEvent;

class NetworkFailurePropagator extends EventPropagator {

    protected int error;


    public void propogate() {
        NetworkEvent networkEvent = new NetworkEvent(this.canvas);
        networkEvent.setFailure(this.error);
        this.canvas.fireNetworkError(networkEvent);
        BrowserEvent browserEvent = new BrowserEvent(this.canvas);
        this.canvas.fireNavigationCanceled(browserEvent);
    }

    public NetworkFailurePropagator(NativeBrowserCanvas canvas, int error) {
        super(canvas);
        this.error = error;
    }
}
