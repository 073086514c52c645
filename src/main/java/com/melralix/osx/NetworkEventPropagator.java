/*
 * Fires a document-load notification on the canvas from its own thread, with a NetworkEvent built
 * from the canvas alone.
 */
package com.melralix.osx;

import com.melralix.event.NetworkEvent;

class NetworkEventPropagator extends EventPropagator {

    public void propogate() {
        NetworkEvent event = new NetworkEvent(this.canvas);
        this.canvas.fireDocumentLoad(event);
    }

    public NetworkEventPropagator(NativeBrowserCanvas canvas) {
        super(canvas);
    }
}
