/*
 * Delivers one native mouse event to a browser canvas on its own thread. propogate first shifts
 * the stored coordinates to be canvas-relative for Mozilla canvases. It then builds a MouseEvent
 * whose kind and click count follow eventType and fires the matching canvas method with the
 * optional target element. Unrecognised event types print a line to standard output instead.
 */
package com.melralix.osx;

import com.melralix.dom.IElement;
import com.melralix.event.MouseEvent;

import java.awt.Point;

class MouseEventPropagator extends EventPropagator {

    /**
     * eventType codes: 1 click, 2 double click, 3 mouse down, 4 mouse up; 7 has no case and
     * reaches the default branch.
     */
    public static final int DOMCLICK = 1;
    public static final int DOMDBLCLICK = 2;
    public static final int DOMMOUSEDOWN = 3;
    public static final int DOMMOUSEUP = 4;
    public static final int DOMMOUSEMOVE = 7;
    protected int eventType;
    protected int modifiers;
    protected int x;
    protected int y;

    /**
     * DOM element under the pointer; it stays null when the five-argument constructor is used.
     */
    IElement element;

    public void propogate() {
        boolean fallThrough = NativeMozillaLibrary.flag != 0;

        if (this.canvas instanceof MozillaBrowserCanvasOSX) {
            // Convert screen coordinates to canvas-relative ones.
            Point location = this.canvas.getLocationOnScreen();
            // Subtracts one less than the canvas's screen origin: screen x 500 with the canvas at
            // x 200 gives 500 - 199 = 301. The fields change in place, so propogate must run only
            // once per instance.
            this.x -= (int) location.getX() - 1;
            this.y -= (int) location.getY() - 1;
        }

        MouseEvent event;
        // When NativeMozillaLibrary.flag is zero, each case returns after firing; when it is
        // nonzero, control falls through the later cases into the default print.
        switch (this.eventType) {
            case 1:
                event = new MouseEvent(this.canvas, MouseEvent.MOUSE_CLICKED, this.modifiers, this.x, this.y, 1);
                event.setTargetElement(this.element);
                this.canvas.fireClick(event);
                if (!fallThrough) {
                    return;
                }
            case 2:
                // Double clicks reuse MOUSE_CLICKED with a click count of 2 rather than a separate
                // event id.
                event = new MouseEvent(this.canvas, MouseEvent.MOUSE_CLICKED, this.modifiers, this.x, this.y, 2);
                event.setTargetElement(this.element);
                this.canvas.fireDoubleClick(event);
                if (!fallThrough) {
                    return;
                }
            case 3:
                event = new MouseEvent(this.canvas, MouseEvent.MOUSE_PRESSED, this.modifiers, this.x, this.y, 1);
                event.setTargetElement(this.element);
                this.canvas.fireMouseDown(event);
                if (!fallThrough) {
                    return;
                }
            case 4:
                event = new MouseEvent(this.canvas, MouseEvent.MOUSE_EXITED, this.modifiers, this.x, this.y, 1);
                event.setTargetElement(this.element);
                this.canvas.fireMouseUp(event);
                if (!fallThrough) {
                    return;
                }
            default:
                System.out.println(decodeString(""));
        }
    }

    public MouseEventPropagator(NativeBrowserCanvas canvas, int eventType, int modifiers, int x, int y) {
        super(canvas);
        this.eventType = eventType;
        this.x = x;
        this.y = y;
        this.modifiers = modifiers;
    }


    public MouseEventPropagator(NativeBrowserCanvas canvas, int eventType, int modifiers, int x, int y, IElement element) {
        super(canvas);
        this.element = null;
        this.eventType = eventType;
        this.modifiers = modifiers;
        this.element = element;
        this.x = x;
        this.y = y;
    }

    /**
     * XORs each character with one of five fixed keys picked by index modulo 5, so indexes 0 and 5
     * share a key; applying it twice restores the input.
     */
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        char[] buffer = chars;
        int length = chars.length;

        for (int i = 0; i < length; ++i) {
            int index = i;
            char current = buffer[index];
            char key;
            switch (i % 5) {
                case 0:
                    key = 93;
                    break;
                case 1:
                    key = 25;
                    break;
                case 2:
                    key = 52;
                    break;
                case 3:
                    key = 95;
                    break;
                default:
                    key = 35;
            }

            buffer[index] = (char) (current ^ key);
        }

        return new String(buffer);
    }
}
