/*
 * Builds its ProtocolEvent once in the constructor from the URL, npp value, flags, request id and
 * POST data; propogate only passes that prebuilt event to the canvas's protocol-open propagator.
 */
package com.melralix.windows;

import com.melralix.event.ProtocolEvent;

class ProtocolOpenTask extends BrowserEventTask
{
    ProtocolEvent event;

    public ProtocolOpenTask(NativeBrowserCanvas owningBrowser,String in_url, int in_npp, int in_flags,int in_RequestID, String in_postData)
    {
        super(owningBrowser);

        // Created at construction, so repeated propogate calls deliver the same event object.
        this.event = new ProtocolEvent(owningBrowser, in_npp, in_url, in_flags, in_RequestID, in_postData);
    }

    public void propogate()
    {
        canvas.protocolOnOpenPropogater( this.event );
    }

}
