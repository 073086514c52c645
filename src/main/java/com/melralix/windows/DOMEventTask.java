package com.melralix.windows;

import com.melralix.dom.windows.Element;
import com.melralix.event.DOMEvent;

class DOMEventTask extends BrowserEventTask {

    public static final int DOMCBC = 0;
    public static final int DOMCBU = 1;
    public static final int DOMRS = 2;
    public static final int DOMITC = 3;
    public static final int DOMBC = 4;
    protected Element target;
    protected int eventType;

    public DOMEventTask(NativeBrowserCanvas cvs, int eventType, Element tgt) {
        super(cvs);
        this.eventType = eventType;
        target = tgt;
    }

    public void propogate() {
        int man;
        if (NativeBrowserCanvas.legacyModeFlag) {
            man = 0;
        } else {
            man = 1;
        }
        DOMEvent domevent = new DOMEvent(canvas);
        domevent.setTargetElement(target);
        switch (eventType) {
            case DOMCBC:
                canvas.domCheckBoxUncheckedPropogator(domevent);
                if (man != 0) {
                    return;
                }
            case DOMCBU:
                canvas.domCheckBoxCheckedPropogator(domevent);
                if (man != 0) {
                    return;
                }
            case DOMRS:
                canvas.domRadioSelectedPropogator(domevent);
                if (man != 0) {
                    return;
                }
            case DOMITC:
                canvas.domInputTextChangedPropogator(domevent);
                if (man != 0) {
                    return;
                }
            case DOMBC:
                canvas.domButtonClickedPropogator(domevent);
                return;
        }
        return;
    }
}
