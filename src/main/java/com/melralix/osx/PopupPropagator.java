/*
 * Announces a new window to the owning canvas's new-window listeners on a separate thread. The
 * event is built in the constructor, either from an existing popup or around a freshly spawned
 * Mozilla or Safari popup canvas. propogate passes it on with the popup, which is null for the
 * spawned forms.
 */
package com.melralix.osx;

import com.melralix.event.WindowEvent;
import com.melralix.linux.IPopup;

class PopupPropagator extends EventPropagator {

    IPopup popup;
    WindowEvent event;
    int width;
    int height;

    public void propogate() {
        this.canvas.fireNewWindow(this.event, this.popup);
    }

    public PopupPropagator(IPopup popup, int width, int height) {
        // The popup's owning browser becomes the event target and must be a NativeBrowserCanvas,
        // or the cast throws.
        super((NativeBrowserCanvas) popup.getOwningBrowser());
        this.width = width;
        this.height = height;
        this.popup = popup;
        this.event = new WindowEvent(popup, width, height, this.popup.getURL());
    }

    public PopupPropagator(NativeBrowserCanvas owner, int x, int y, int width, int height) {
        super(owner);
        this.popup = null;
        // The popup canvas is created here, on the constructing thread, before the event is ever
        // propagated.
        MozillaBrowserCanvasOSX canvas = BrowserFactory.spawnMozillaPopupCustom(x, y, width, height);
        this.event = new WindowEvent(this.canvas);
        this.event.setWidth(width);
        this.event.setHeight(height);
        this.event.setPopupBrowser(canvas);
    }

    public PopupPropagator(NativeBrowserCanvas owner, int x, int y, int width, int height, boolean useSafari) {
        super(owner);
        this.popup = null;
        // Same as the previous form, but it spawns a Safari canvas instead of a Mozilla one.
        SafariBrowserCanvas canvas = BrowserFactory.spawnSafariPopupCustom(x, y, width, height);
        this.event = new WindowEvent(this.canvas);
        this.event.setWidth(width);
        this.event.setHeight(height);
        this.event.setPopupBrowser(canvas);
    }
}
