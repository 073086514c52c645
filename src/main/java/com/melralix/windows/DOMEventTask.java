/*
 * Delivers one DOM form event for a target element: propogate wraps the element in a DOMEvent and
 * picks canvas propagators by the event type code.
 */
package com.melralix.windows;

import com.melralix.dom.windows.Element;
import com.melralix.event.DOMEvent;

class DOMEventTask extends BrowserEventTask {

    /**
     * Type codes 0 to 4; their case order in propogate matters in legacy mode, where later cases
     * fire as well.
     */
    public static final int DOMCBC = 0;
    public static final int DOMCBU = 1;
    public static final int DOMRS = 2;
    public static final int DOMITC = 3;
    public static final int DOMBC = 4;
    protected Element target;
    protected int eventType;

    public DOMEventTask(NativeBrowserCanvas cvs, int eventType, Element target) {
        super(cvs);
        this.eventType = eventType;
        this.target = target;
    }

    public void propogate() {
        int stopAfterOne;
        // In legacy mode the switch falls through, so the chosen propagator and every one listed
        // after it get the same event; for example, DOMRS (2) then fires radio-selected,
        // input-text-changed and button-clicked, while outside legacy mode only radio-selected
        // fires.
        if (NativeBrowserCanvas.legacyModeFlag) {
            stopAfterOne = 0;
        } else {
            stopAfterOne = 1;
        }
        DOMEvent domevent = new DOMEvent(canvas);
        domevent.setTargetElement(target);
        switch (eventType) {
            // DOMCBC is routed to the unchecked propagator, and DOMCBU below to the checked one.
            case DOMCBC:
                canvas.domCheckBoxUncheckedPropogator(domevent);
                if (stopAfterOne != 0) {
                    return;
                }
            case DOMCBU:
                canvas.domCheckBoxCheckedPropogator(domevent);
                if (stopAfterOne != 0) {
                    return;
                }
            case DOMRS:
                canvas.domRadioSelectedPropogator(domevent);
                if (stopAfterOne != 0) {
                    return;
                }
            case DOMITC:
                canvas.domInputTextChangedPropogator(domevent);
                if (stopAfterOne != 0) {
                    return;
                }
            case DOMBC:
                canvas.domButtonClickedPropogator(domevent);
                return;
        }
        // Codes outside 0 to 4 match no case and fire nothing.
        return;
    }
}
