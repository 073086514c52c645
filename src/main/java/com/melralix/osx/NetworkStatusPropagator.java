/*
 * Passes a numeric network status to the canvas's network-status listeners on its own thread,
 * inside a NetworkEvent whose source is that canvas.
 */
package com.melralix.osx;

import com.melralix.event.NetworkEvent;

class NetworkStatusPropagator extends EventPropagator {

    protected int status;


    public void propogate() {
        NetworkEvent event = new NetworkEvent(this.canvas);
        event.setStatus(this.status);
        this.canvas.fireNetworkStatus(event);
    }

    public NetworkStatusPropagator(NativeBrowserCanvas canvas, int status) {
        super(canvas);
        this.status = status;
    }
}
