/*
 * Reports a scroll position change for one document. propogate builds a ScrollEvent from the
 * stored document, the x and y offsets and the canvas, then hands it to the document's own
 * propagator rather than to the canvas.
 */
package com.melralix.windows;

import com.melralix.IBrowserCanvas;
import com.melralix.dom.windows.Document;
import com.melralix.event.ScrollEvent;

class ScrollPositionTask extends BrowserEventTask
{
    Document document;
    long scrollX;
    long scrollY;

    public ScrollPositionTask(NativeBrowserCanvas owningBrowser,Document in_doc,long in_x, long in_y)
    {
        super(owningBrowser);

        this.scrollX = in_x;
        this.scrollY = in_y;
        this.document = in_doc;
    }

    public void propogate()
    {
        // The canvas is cast to IBrowserCanvas to fill the event's last argument.
        ScrollEvent e = new ScrollEvent(document, scrollX, scrollY, (IBrowserCanvas) canvas);
        document.scrollOnScrollPositionChangePropogator(e);
    }

}
