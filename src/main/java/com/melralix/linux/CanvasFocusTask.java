/*
 * Runnable that replays focus on the canvas by calling its focusGained handler directly with a new
 * FOCUS_GAINED event whose source is the canvas.
 */
package com.melralix.linux;

import java.awt.event.FocusEvent;

// Referenced classes of package com.melralix.linux:
//            MozillaBrowserCanvas

final class CanvasFocusTask
    implements Runnable
{

    CanvasFocusTask( MozillaBrowserCanvas canvas )
    {
        this.canvas = canvas;
    }

    public void run()
    {
        canvas.focusGained( new FocusEvent( canvas, FocusEvent.FOCUS_GAINED ) );
    }

    private final MozillaBrowserCanvas canvas;
}
