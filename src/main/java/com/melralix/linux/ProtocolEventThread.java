/*
 * Thread that dispatches a protocol-open event for a URL request. The ProtocolEvent is built once
 * in the constructor from status, URL, request id and flags, plus post data in the longer form.
 */
package com.melralix.linux;

import com.melralix.event.ProtocolEvent;

class ProtocolEventThread extends CanvasThread
{
    ProtocolEvent event;

    public ProtocolEventThread(MozillaBrowserCanvas canvas, String url, int status, int requestId, int flags)
    {
        super(canvas);
        // The event constructor takes status before url, the reverse of this constructor's order.
        event = new ProtocolEvent(canvas, status, url, requestId, flags);
    }
    
    public ProtocolEventThread(MozillaBrowserCanvas canvas, String url, int status, int requestId, int flags, String postdata)
    {
        super(canvas);
        event = new ProtocolEvent(canvas, status, url, requestId, flags, postdata);
    }

    public void propogate()
    {
        canvas.dispatchProtocolOpen(event);
    }
    
}
