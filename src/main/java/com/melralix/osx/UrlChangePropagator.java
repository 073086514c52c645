/*
 * Sends a changed URL to the canvas's URL-change listeners on its own thread, inside a
 * BrowserEvent whose source is that canvas.
 */
package com.melralix.osx;

import com.melralix.event.BrowserEvent;

class UrlChangePropagator extends EventPropagator {

    protected String url;


    public void propogate() {
        BrowserEvent event = new BrowserEvent(this.canvas);
        event.setURL(this.url);
        this.canvas.fireUrlChange(event);
    }

    public UrlChangePropagator(NativeBrowserCanvas canvas, String url) {
        super(canvas);
        this.url = url;
    }
}
