/*
 * When run, sends the stored link string to the canvas's link-change propagator inside a
 * BrowserEvent.
 */
package com.melralix.windows;

import com.melralix.event.BrowserEvent;

class LinkChangeTask extends BrowserEventTask {

    String link;

    public LinkChangeTask(NativeBrowserCanvas cvs, String link) {
        super(cvs);
        this.link = link;
    }

    public void propogate() {
        BrowserEvent event = new BrowserEvent(canvas);
        event.setLink(link);
        canvas.browserLinkChangePropogator(event);
    }
}
