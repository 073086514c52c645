/*
 * Sends a new page title to the canvas's title-change listeners on its own thread, inside a
 * BrowserEvent whose source is that canvas.
 */
package com.melralix.osx;

import com.melralix.event.BrowserEvent;

class TitleChangePropagator extends EventPropagator {

    protected String title;


    public void propogate() {
        BrowserEvent event = new BrowserEvent(this.canvas);
        event.setTitle(this.title);
        this.canvas.fireTitleChange(event);
    }

    public TitleChangePropagator(NativeBrowserCanvas canvas, String title) {
        super(canvas);
        this.title = title;
    }
}
