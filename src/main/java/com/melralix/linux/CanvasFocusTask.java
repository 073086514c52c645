package com.melralix.linux;

import java.awt.event.FocusEvent;

// Referenced classes of package com.melralix.linux:
//            MozillaBrowserCanvas

final class CanvasFocusTask
    implements Runnable
{

    CanvasFocusTask( MozillaBrowserCanvas oc )
    {
        canvas = oc;
    }

    public void run()
    {
        canvas.focusGained( new FocusEvent( canvas, 1004 ) );
    }

    private final MozillaBrowserCanvas canvas;
}
