/*
 * Fires a navigation-canceled event on the canvas from its own thread, using a BrowserEvent that
 * has only the canvas as source.
 */
package com.melralix.osx;

import com.melralix.event.BrowserEvent;

class BrowserEventPropagator extends EventPropagator {

    public void propogate() {
        BrowserEvent event = new BrowserEvent(this.canvas);
        this.canvas.fireNavigationCanceled(event);
    }

    public BrowserEventPropagator(NativeBrowserCanvas canvas) {
        super(canvas);
    }
}
