/*
 * Delivers a print status code to the canvas as a PrintEvent through its print-status propagator.
 */
package com.melralix.windows;

import com.melralix.event.PrintEvent;

class PrintStatusTask extends BrowserEventTask
{
    protected int Status;

    public PrintStatusTask(NativeBrowserCanvas owningBrowser,int in_Status)
    {
        super(owningBrowser);
        Status = in_Status;
    }

    public void propogate()
    {
        PrintEvent e = new PrintEvent(canvas, Status);

        canvas.browserPrintStatusPropogator(e);
    }
}
