/*
 * Delivers one form-control DOM event on its own thread: it wraps the stored target element in a
 * DOMEvent and fires the listener method matching eventType on the owning Mozilla canvas.
 */
package com.melralix.osx;

import com.melralix.dom.osx.Element;
import com.melralix.event.DOMEvent;

class DomEventPropagator extends EventPropagator {

    protected int eventType;
    protected Element target;
    /**
     * eventType values 0 to 4 select checkbox checked, checkbox unchecked, radio selected, input
     * text changed and button clicked; other values fire nothing.
     */
    public static final int DOMCBC = 0;
    public static final int DOMCBU = 1;
    public static final int DOMRS = 2;
    public static final int DOMITC = 3;
    public static final int DOMBC = 4;


    public void propogate() {
        boolean fallThrough = NativeMozillaLibrary.flag != 0;

        DOMEvent event = new DOMEvent(this.canvas);
        event.setTargetElement(this.target);
        // The cast throws ClassCastException if the canvas is not a MozillaBrowserCanvasOSX.
        MozillaBrowserCanvasOSX browser = (MozillaBrowserCanvasOSX) this.canvas;
        // When NativeMozillaLibrary.flag is zero, each case returns after its one fire call; when
        // it is nonzero, control falls through, so eventType 2, for example, also fires
        // text-changed and button-clicked.
        switch (this.eventType) {
            case 0:
                browser.fireCheckBoxChecked(event);
                if (!fallThrough) {
                    return;
                }
            case 1:
                browser.fireCheckBoxUnchecked(event);
                if (!fallThrough) {
                    return;
                }
            case 2:
                browser.fireRadioSelected(event);
                if (!fallThrough) {
                    return;
                }
            case 3:
                browser.fireInputTextChanged(event);
                if (!fallThrough) {
                    return;
                }
            case 4:
                browser.fireButtonClicked(event);
            default:
                ;
        }
    }

    public DomEventPropagator(NativeBrowserCanvas canvas, int eventType, Element target) {
        super(canvas);
        this.eventType = eventType;
        this.target = target;
    }
}
