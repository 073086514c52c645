/*
 * Global AWT event listener that keeps a MozillaBrowserCanvas's focus state in step with Swing
 * focus by calling the canvas's focusGained and focusLost itself. The canvas is held only through
 * a weak reference, so once it is collected every event is ignored. A focus gain by another
 * component while the canvas holds focus records that component as pending. When focus later
 * returns to the canvas, the pending component is asked for focus. A mouse press on another
 * component while the canvas holds focus makes the canvas drop focus and moves keyboard focus to
 * that component.
 */
package com.melralix.linux;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.lang.ref.WeakReference;

class FocusEventListener implements AWTEventListener
{
    /**
     * Weak, so this listener does not keep the canvas alive after it is otherwise released.
     */
    WeakReference canvasRef;
    ControlQueue queue;
    /**
     * Set when another component takes focus from the canvas, and cleared the next time the canvas
     * itself gains focus without already holding it.
     */
    boolean pendingFocus;
    Component pendingFocusComponent;
    
    public FocusEventListener(final MozillaBrowserCanvas m, final ControlQueue _queue) {
        this.pendingFocus = false;
        this.pendingFocusComponent = null;
        this.canvasRef = new WeakReference(m);
        this.queue = _queue;
    }
    
    public void eventDispatched(final AWTEvent event) {
        // Read once per event; whenever it is zero, each branch below returns right after its
        // action instead of falling through to the later checks.
        final int i = MozillaPopupLinux.popupFlag;
        final Object cn = this.canvasRef.get();
        if (cn == null || !(cn instanceof MozillaBrowserCanvas)) {
            return;
        }
        final MozillaBrowserCanvas c = (MozillaBrowserCanvas)cn;
        if (event instanceof FocusEvent) {
            final FocusEvent fe = (FocusEvent)event;
            // Before the native library is initialized, the only event acted on is a focus gain by
            // some other non-null component while the canvas holds focus, which tells the canvas
            // it lost focus.
            if (!NativeMozillaLibrary.initialized) {
                if (fe.getID() != FocusEvent.FOCUS_GAINED) {
                    return;
                }
                if (fe.getComponent() == c) {
                    return;
                }
                if (!c.hasFocus) {
                    return;
                }
                if (fe.getComponent() == null) {
                    return;
                }
                // Compared against a decoded name; for that browser, suppressFocus stops the
                // focusLost call entirely.
                if (BrowserFactory.browserName.equals(decode(""))) {
                    if (NativeMozillaLibrary.suppressFocus) {
                        return;
                    }
                    c.focusLost(null);
                    if (i == 0) {
                        return;
                    }
                }
                c.focusLost(null);
                if (i == 0) {
                    return;
                }
            }
            if (fe.getID() != FocusEvent.FOCUS_GAINED) {
                return;
            }
            final Component c2 = fe.getComponent();
            // Another component gained focus while the canvas still believes it has it: remember
            // that component, then drop canvas focus.
            if (c2 != c && c2 != null && c.hasFocus) {
                this.pendingFocus = true;
                this.pendingFocusComponent = c2;
                c.focusLost(null);
                if (i == 0) {
                    return;
                }
            }
            // From here on only the canvas's own focus gains matter, and only when it does not
            // already believe it has focus.
            if (c2 != c) {
                return;
            }
            if (c.hasFocus) {
                return;
            }
            // The remembered component is handed focus back and the pending state is cleared.
            if (this.pendingFocus) {
                this.pendingFocus = false;
                this.pendingFocusComponent.requestFocus();
                if (i == 0) {
                    return;
                }
            }
            c.focusGained(null);
            if (i == 0) {
                return;
            }
        }
        if (event instanceof MouseEvent) {
            final MouseEvent me = (MouseEvent)event;
            // Mouse presses are only checked while the canvas holds focus; presses on the canvas
            // itself are ignored.
            if (c.hasFocus) {
                final Component c3 = me.getComponent();
                if (c3 == null) {
                    return;
                }
                if (me.getID() != MouseEvent.MOUSE_PRESSED) {
                    return;
                }
                if (c3 == c) {
                    return;
                }
                c.focusLost(null);
                c3.requestFocusInWindow();
            }
        }
    }
    
    /**
     * Walks up the parent chain to the first Window, returning null when none is found; with
     * popupFlag set the walk starts at c's parent, so c itself is never returned even if it is a
     * Window.
     */
    public Window GetTopWindowFor(final Component c) {
        Window w = null;
        Component c2 = c;
        if (MozillaPopupLinux.popupFlag != 0) {
            c2 = c2.getParent();
        }
        // walk up the parents until a window is found
        while (c2 != null && !(c2 instanceof Window)) {
            c2 = c2.getParent();
        }
        if (c2 instanceof Window) {
            w = (Window)c2;
        }
        return w;
    }
    
    /**
     * XORs each char with one of five keys chosen by its index mod 5; applying it twice restores
     * the input.
     */
    private static String decode(final String s) {
        final char[] ac = s.toCharArray();
        for (int i = ac.length, j = 0; j < i; ++j) {
            final char c = ac[j];
            int k = 0;
            switch (j % 5) {
                case 1: {
                    k = 57;
                    break;
                }
                case 2: {
                    k = 25;
                    break;
                }
                case 3: {
                    k = 83;
                    break;
                }
                case 0: {
                    k = 46;
                    break;
                }
                default: {
                    k = 67;
                    break;
                }
            }
            ac[j] = (char)(c ^ k);
        }
        return new String(ac);
    }
}
