/*
 * Wraps a progress value and maximum and delivers them, with a transaction id, to the canvas as a
 * NetworkEvent through its progress-change propagator.
 */
package com.melralix.windows;

import com.melralix.event.NetworkEvent;

class NetworkProgressTask extends BrowserEventTask
{
    int progressValue;
    int progressMax;
    /**
     * Left at the default of 0 by the three-argument constructor.
     */
    int transactionId;

    public NetworkProgressTask(NativeBrowserCanvas owningBrowser,int in_progressValue, int in_progressMax)
    {
            super(owningBrowser);

            this.progressValue = in_progressValue;
            this.progressMax = in_progressMax;
    }

    public NetworkProgressTask(NativeBrowserCanvas owningBrowser, int in_progressValue, int in_progressMax, int _transactionId)
    {
            super(owningBrowser);

            this.progressValue = in_progressValue;
            this.progressMax = in_progressMax;
            this.transactionId = _transactionId;
    }

    public void propogate()
    {
        NetworkEvent e = new NetworkEvent( canvas);
        // Both numbers go through as reported; nothing here computes a ratio or checks a range, so
        // a zero maximum reaches the listener unchanged.
        e.setProgress( progressValue, progressMax );
        e.setTransactionId( transactionId );

        canvas.networkProgressChangePropogator(e);
    }
}
