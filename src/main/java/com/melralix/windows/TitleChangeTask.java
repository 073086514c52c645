/*
 * Delivers a new page title to the canvas by wrapping it in a BrowserEvent and passing that to the
 * title-change propagator.
 */
package com.melralix.windows;

import com.melralix.event.BrowserEvent;

class TitleChangeTask extends BrowserEventTask
{
    String title;

    public TitleChangeTask(NativeBrowserCanvas owningBrowser,  String in_title  )
    {
        super(owningBrowser);

        this.title = in_title;
    }

    public void propogate()
    {
        BrowserEvent e = new BrowserEvent(canvas);
        e.setTitle( this.title );

        canvas.browserTitleChangePropogator(e);
    }

}
