/*
 * Passes x and y to the canvas as the width and height of a WindowEvent through the
 * new-window-size propagator.
 */
package com.melralix.windows;

import com.melralix.event.WindowEvent;

class WindowSizeTask extends BrowserEventTask
{
    protected int x, y;
    protected int CtrlID;

    public WindowSizeTask(NativeBrowserCanvas owningBrowser, int in_x, int in_y )
    {
        super(owningBrowser);
        // x becomes the width and y the height of the event built in propogate.
        x = in_x;
        y = in_y;
    }

    public void propogate()
    {
        WindowEvent e  = new WindowEvent(canvas);

        e.setWidth(x);
        e.setHeight(y);

        canvas.browserNewWindowSizePropogator(e);
    }

}
