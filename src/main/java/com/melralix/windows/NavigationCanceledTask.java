/*
 * Carries the details of a canceled navigation, namely the URL, POST data, target frame name and
 * headers. propogate copies them, with the transaction id, into a BrowserEvent and passes it to
 * the canvas's canceled-navigation propagator.
 */
package com.melralix.windows;

import com.melralix.event.BrowserEvent;

class NavigationCanceledTask extends BrowserEventTask
{
    public String strURL;
    public String POSTData;
    public String TargetFrameName;
    public String Headers;
    /**
     * Stays 0 when the four-argument constructor is used; the value goes into the event either
     * way.
     */
    int transactionId = 0;

    public NavigationCanceledTask(NativeBrowserCanvas owningBrowser,String in_strURL, String in_POSTData, String in_TargetFrameName, String in_Headers )
    {
        super(owningBrowser);

        this.strURL = in_strURL;
        this.POSTData = in_POSTData;
        this.TargetFrameName = in_TargetFrameName;
        this.Headers = in_Headers;
    }

    /**
     * Same as the constructor above, but also records the transaction id for the event.
     */
    public NavigationCanceledTask(NativeBrowserCanvas owningBrowser,String in_strURL, String in_POSTData, String in_TargetFrameName, String in_Headers, int _transactionId )
    {
        super(owningBrowser);

        this.strURL = in_strURL;
        this.POSTData = in_POSTData;
        this.TargetFrameName = in_TargetFrameName;
        this.Headers = in_Headers;
        this.transactionId = _transactionId;
    }

    public void propogate()
    {
        BrowserEvent e = new BrowserEvent(canvas);
        e.setURL( strURL );
        e.setPOSTData( POSTData );
        e.setTargetFrame( TargetFrameName );
        e.setHeaders( Headers );
        e.setTransactionId( transactionId );

        canvas.browserNavigationCanceledPropogator(e);
    }

}
