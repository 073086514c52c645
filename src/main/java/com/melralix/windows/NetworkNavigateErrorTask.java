/*
 * Holds the URL, frame name and status code reported for a failed navigation. When propogate runs,
 * it copies them with the transaction id into a NetworkEvent for the canvas's navigate-error
 * propagator.
 */
package com.melralix.windows;

import com.melralix.event.NetworkEvent;

class NetworkNavigateErrorTask extends BrowserEventTask
{
    protected String strURL;
    protected String strFrame;
    /**
     * Passed to the event unchanged through setStatus.
     */
    protected int iStatusCode;
    /**
     * Stays 0 unless the five-argument constructor supplies an id.
     */
    int transactionId = 0;

    public NetworkNavigateErrorTask(NativeBrowserCanvas owningBrowser,String in_strurl, String in_strFrame, int in_iStatusCode )
    {
        super(owningBrowser);

        this.strURL = in_strurl;
        this.strFrame = in_strFrame;
        this.iStatusCode = in_iStatusCode;
    }

    public NetworkNavigateErrorTask(NativeBrowserCanvas owningBrowser,String in_strurl, String in_strFrame, int in_iStatusCode, int _transactionId )
    {
        super(owningBrowser);

        this.strURL = in_strurl;
        this.strFrame = in_strFrame;
        this.iStatusCode = in_iStatusCode;
        this.transactionId = _transactionId;
    }

    public void propogate()
    {
        NetworkEvent e = new NetworkEvent(canvas);
        e.setURL( this.strURL );
        e.setFrame( this.strFrame );
        e.setStatus( this.iStatusCode );
        e.setTransactionId( this.transactionId );

        canvas.networkNavigateErrorPropogator(e);
    }
}
