/*
 * Delivers a scroll-position change on its own thread straight to the Document's own scroll
 * handler rather than to canvas listeners; the canvas serves only as the event's source.
 */
package com.melralix.osx;

import com.melralix.dom.osx.Document;
import com.melralix.event.ScrollEvent;

class ScrollPropagator extends EventPropagator {

    Document document;
    long scrollX;
    long scrollY;


    public void propogate() {
        ScrollEvent event = new ScrollEvent(this.document, this.scrollX, this.scrollY, this.canvas);
        this.document.scrollOnScrollPositionChangePropogator(event);
    }

    public ScrollPropagator(MozillaBrowserCanvasOSX browser, Document document, long scrollX, long scrollY) {
        super(browser);
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.document = document;
    }
}
