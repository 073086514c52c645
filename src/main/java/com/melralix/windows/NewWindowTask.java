/*
 * Reports a new browser window. propogate first reparents through BrowserFactory.doReparenting
 * using the control id, then sends a WindowEvent with the given size, the control id and the
 * returned canvas to the new-window propagator.
 */
package com.melralix.windows;

import com.melralix.IBrowserCanvas;
import com.melralix.event.WindowEvent;

class NewWindowTask extends BrowserEventTask
{
    protected int x, y;
    protected int CtrlID;

    public NewWindowTask(NativeBrowserCanvas canvas, int x, int y,int CtrlID )
    {
        super(canvas);

        this.x = x;
        this.y = y;
        this.CtrlID = CtrlID;
    }

    public void propogate()
    {
        WindowEvent e  = new WindowEvent(canvas);

        // x and y are sent as width and height.
        e.setWidth(x);
        e.setHeight(y);

        // Runs before the event is sent, so listeners receive the canvas this call returns.
        IBrowserCanvas newcanvas = BrowserFactory.doReparenting((IBrowserCanvas) canvas, CtrlID);

        e.setChildControlID(CtrlID);
        e.setPopupBrowser( newcanvas );

        canvas.browserNewWindowPropogator(e);
    }

}
