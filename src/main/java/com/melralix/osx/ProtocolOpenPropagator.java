/*
 * Builds a ProtocolEvent when constructed and, on its own thread, hands it to the canvas's
 * protocol-open handler.
 */
package com.melralix.osx;

import com.melralix.event.ProtocolEvent;

class ProtocolOpenPropagator extends EventPropagator {

    ProtocolEvent event;

    public void propogate() {
        this.canvas.protocolOnOpenPropogater(this.event);
    }

    public ProtocolOpenPropagator(NativeBrowserCanvas canvas, String text, int id, int firstArg, int secondArg) {
        super(canvas);
        // Note the order: this constructor takes text before id, while ProtocolEvent takes id
        // before text.
        this.event = new ProtocolEvent(canvas, id, text, firstArg, secondArg);
    }


    public ProtocolOpenPropagator(NativeBrowserCanvas canvas, String text, int id, int firstArg, int secondArg, String extraText) {
        super(canvas);
        this.event = new ProtocolEvent(canvas, id, text, firstArg, secondArg, extraText);
    }
}
