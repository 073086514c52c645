/*
 * Carries a link string to the canvas's link-change listeners on its own thread, wrapped in a
 * BrowserEvent whose source is that canvas.
 */
package com.melralix.osx;

import com.melralix.event.BrowserEvent;

class LinkEventPropagator extends EventPropagator {

    protected String link;


    public void propogate() {
        BrowserEvent event = new BrowserEvent(this.canvas);
        event.setLink(this.link);
        this.canvas.fireLinkChange(event);
    }

    public LinkEventPropagator(NativeBrowserCanvas canvas, String link) {
        super(canvas);
        this.link = link;
    }
}
