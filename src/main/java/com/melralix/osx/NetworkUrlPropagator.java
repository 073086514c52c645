/*
 * Signals that a document stopped loading; the URL is read from the canvas when propogate runs,
 * not when the propagator is built.
 */
package com.melralix.osx;

import com.melralix.event.NetworkEvent;

class NetworkUrlPropagator extends EventPropagator {

    public void propogate() {
        NetworkEvent event = new NetworkEvent(this.canvas);
        event.setURL(this.canvas.getURL());
        this.canvas.fireDocumentStop(event);
    }

    public NetworkUrlPropagator(NativeBrowserCanvas canvas) {
        super(canvas);
    }
}
