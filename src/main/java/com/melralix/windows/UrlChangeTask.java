/*
 * Delivers a changed URL to the canvas as a BrowserEvent through its URL-change propagator; the
 * URL is the only value set on the event.
 */
package com.melralix.windows;

import com.melralix.event.BrowserEvent;

class UrlChangeTask extends BrowserEventTask
{
    String url;

    public UrlChangeTask(NativeBrowserCanvas owningBrowser,  String in_url  )
    {
            super(owningBrowser);

            this.url = in_url;
    }

    public void propogate()
    {
        BrowserEvent e = new BrowserEvent(canvas);
        e.setURL( this.url );

        canvas.browserURLChangePropogator(e);
    }

}
