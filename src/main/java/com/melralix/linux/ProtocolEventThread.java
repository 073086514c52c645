package com.melralix.linux;

import com.melralix.event.ProtocolEvent;

class ProtocolEventThread extends CanvasThread
{
    ProtocolEvent event;

    public ProtocolEventThread(MozillaBrowserCanvas globalinstance, String protocol, int type, int fileType, int snipflag)
    {
        super(globalinstance);
        event = new ProtocolEvent(globalinstance, type, protocol, fileType, snipflag);
    }
    
    public ProtocolEventThread(MozillaBrowserCanvas globalinstance, String protocol, int type, int fileType, int snipflag, String postdata)
    {
        super(globalinstance);
        event = new ProtocolEvent(globalinstance, type, protocol, fileType, snipflag, postdata);
    }

    public void propogate()
    {
        canvas.dispatchProtocolOpen(event);
    }
    
}
