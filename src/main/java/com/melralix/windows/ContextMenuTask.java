/*
 * When run, reports a context-menu request at the stored x and y position by packing them into a
 * BrowserEvent and calling the canvas's context-menu propagator.
 */
package com.melralix.windows;

import com.melralix.event.BrowserEvent;

class ContextMenuTask extends BrowserEventTask {

    protected int x;
    protected int y;

    public ContextMenuTask(NativeBrowserCanvas cvs, int xPos, int yPos) {
        super(cvs);
        x = xPos;
        y = yPos;
    }

    public void propogate() {
        BrowserEvent event = new BrowserEvent(canvas);
        event.setX(x);
        event.setY(y);
        canvas.browserContextMenuPropogator(event);
    }
}
