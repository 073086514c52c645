/*
 * When run, sends a WindowEvent built for the canvas to the canvas's close-window propagator.
 */
package com.melralix.windows;

import com.melralix.event.WindowEvent;

public class WindowClose extends BrowserEventTask
{

    public WindowClose(NativeBrowserCanvas cvs)
    {
        super(cvs);
    }

    public void propogate()
    {
        WindowEvent e = new WindowEvent(canvas);
        canvas.browserCloseWindowPropogator(e);
    }
}
