/*
 * Sends message 550 with no payload, gated on getNativeHandle() rather than native state; returns
 * true while the handle is 0.
 */
package com.melralix.osx;

final class TextZoomUpTask extends NativeTask {

    final NativeBrowserCanvas		browser;

    TextZoomUpTask(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
        super(peer);
        this.browser = browser;
    }

    public boolean task() {
        if(canvas.getNativeHandle() != 0) {
            canvas.sendMessage(550, null);
            return false;
        } else {
            return true;
        }
    }
}
