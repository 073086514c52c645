/*
 * Fires a window-resize event on the canvas from its own thread; x and y fill the constructor
 * slots that PopupPropagator fills with width and height, and no URL is given.
 */
package com.melralix.osx;

import com.melralix.event.WindowEvent;

class WindowEventPropagator extends EventPropagator {

    int x;
    int y;

    public void propogate() {
        WindowEvent event = new WindowEvent(this.canvas, this.x, this.y, null);
        this.canvas.fireWindowResize(event);
    }

    public WindowEventPropagator(NativeBrowserCanvas canvas, int x, int y) {
        super(canvas);
        this.x = x;
        this.y = y;
    }
}
