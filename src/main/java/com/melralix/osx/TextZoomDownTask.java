/*
 * Sends message 560 with no payload, gated on getNativeHandle() rather than native state; returns
 * true while the handle is 0.
 */
package com.melralix.osx;

final class TextZoomDownTask extends NativeTask {

    final NativeBrowserCanvas		browser;

    TextZoomDownTask(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
        super(peer);
        this.browser = browser;
    }

    public boolean task() {
        if(canvas.getNativeHandle() != 0) {
            canvas.sendMessage(560, null);
            return false;
        } else {
            return true;
        }
    }
}
