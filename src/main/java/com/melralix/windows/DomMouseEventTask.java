/*
 * Turns a native DOM mouse notification into a MouseEvent and hands it to the canvas's matching
 * propagator. The constructors store the event kind, modifiers, screen position and an optional
 * target element. propogate converts the position to canvas-relative coordinates, picks the case
 * by eventType and, outside legacy mode, delivers exactly one event.
 */
package com.melralix.windows;

import com.melralix.dom.IElement;
import com.melralix.event.MouseEvent;

import java.awt.Point;

class DomMouseEventTask extends BrowserEventTask
{
    /**
     * Event kinds chosen by the switch in propogate; any other value reaches only the default
     * branch.
     */
    public static final int DOMCLICK = 1;
    public static final int DOMDBLCLICK = 2;
    public static final int DOMMOUSEDOWN = 3;
    public static final int DOMMOUSEUP = 4;
    public static final int DOMMOUSEMOVE = 5;

    protected int eventType;
    protected int x;
    protected int y;
    protected int modifiers;
    protected NativeBrowserCanvas owningBrowser;
    protected IElement targetElement;

    /**
     * Leaves targetElement null, so the click, double-click, down and up events built from this
     * task carry no target element.
     */
    public DomMouseEventTask(NativeBrowserCanvas owningBrowser,int type, int modifiers, int x, int y )
    {
        super(owningBrowser);
        this.eventType = type;
        this.x = x;
        this.y = y;
        this.modifiers = modifiers;
    }

    public DomMouseEventTask(NativeBrowserCanvas owningBrowser, int type, int modifiers, int x, int y, IElement targetElement )
    {
        super(owningBrowser);
        this.eventType = type;
        this.x = x;
        this.y = y;
        this.targetElement = targetElement;
        this.modifiers = modifiers;
    }

    public void propogate()
    {
        // Read once, so every case in this call sees the same flag value.
        boolean legacyMode = NativeBrowserCanvas.legacyModeFlag;
        // The screen offset is subtracted only while the canvas is showing, because
        // getLocationOnScreen needs a visible component; otherwise x and y pass through as given.
        if(canvas.isShowing())
        {
            // Rewrites the fields in place; for example, a point at screen (500, 300) over a
            // canvas at (100, 50) becomes (400, 250).
            Point p = canvas.getLocationOnScreen();
            x -= p.x;
            y -= p.y;
        }

        // With legacyModeFlag set, each case falls through into the next one.
        switch(eventType)
        {
        case DOMCLICK:
            {
                MouseEvent clickEvent = new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, modifiers, x, y, 1);
                clickEvent.setTargetElement(targetElement);
                canvas.domClickPropogator(clickEvent);
                if(!legacyMode)
                    return;
            }
        case DOMDBLCLICK:
            {
                // Differs from the single-click event only in its last argument, 2 instead of 1.
                MouseEvent dblClickEvent = new MouseEvent(canvas, MouseEvent.MOUSE_CLICKED, modifiers, x, y, 2);
                dblClickEvent.setTargetElement(targetElement);
                canvas.domDblClickPropogator(dblClickEvent);
                if(!legacyMode)
                    return;
            }
        case DOMMOUSEDOWN:
            {
                MouseEvent downEvent = new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, modifiers, x, y, 1);
                downEvent.setTargetElement(targetElement);
                canvas.domMouseDownPropogator(downEvent);
                if(!legacyMode)
                    return;
            }
        case DOMMOUSEUP:
            {
                MouseEvent upEvent = new MouseEvent(canvas, MouseEvent.MOUSE_EXITED, modifiers, x, y, 1);
                upEvent.setTargetElement(targetElement);
                canvas.domMouseUpPropogator(upEvent);
                if(!legacyMode)
                    return;
            }
        case DOMMOUSEMOVE:
            // Unlike the other cases, the move event gets no target element.
            canvas.domMouseMovePropogator(new MouseEvent(canvas, MouseEvent.MOUSE_MOVED, modifiers, x, y, 1));
            if(!legacyMode)
                return;
        // Reached for an unknown eventType, and also at the end of the legacy fall-through chain
        // after the move event.
        default:
            System.out.println(decryptString(""));
        }
    }

    /**
     * XORs each character with one of five fixed keys chosen by its index modulo 5, so index 7
     * uses the key for remainder 2, which is 111. Applying it twice returns the input.
     */
    private static String decryptString(String s)
    {
        char ac[] = s.toCharArray();
        for(int i = 0; i < ac.length; i++)
        {
            int key;
            switch(i % 5)
            {
            case 0:
                key = 75;
                break;
            case 1:
                key = 85;
                break;
            case 2:
                key = 111;
                break;
            case 3:
                key = 73;
                break;
            default:
                key = 54;
                break;
            }
            ac[i] = (char)(ac[i] ^ key);
        }

        return new String(ac);
    }

}
