/*
 * Sends a width and height to the canvas as a WindowEvent through browserNewWindowSizePropogator,
 * the same propagator WindowSizeTask uses; no other field of the event is set.
 */
package com.melralix.windows;

import com.melralix.event.WindowEvent;

class WindowResizeTask extends BrowserEventTask
{
    protected int width;
    protected int height;

    public WindowResizeTask(NativeBrowserCanvas owningBrowser,int in_width, int in_height )
    {
        super(owningBrowser);
        this.width = in_width;
        this.height = in_height;
    }

    public void propogate()
    {
        WindowEvent we = new WindowEvent(canvas);
        we.setWidth(width);
        we.setHeight(height);

        canvas.browserNewWindowSizePropogator(we);
    }

}
