/*
 * Sends message 580 with no payload through canvas, not the stored Safari browser, when native
 * state is nonzero; otherwise returns true.
 */
package com.melralix.osx;

final class SetPrefTrueTask extends NativeTask {

    final SafariBrowserCanvas		browser;

    SetPrefTrueTask(SafariBrowserCanvas browser, NativeBrowserCanvas peer) {
        super(peer);
        this.browser = browser;
    }

    public boolean task() {
        if(canvas.getNativeState() != 0) {
            canvas.sendMessage(580, null);
            return false;
        } else {
            return true;
        }
    }
}
