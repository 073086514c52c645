/*
 * Sends message 590 with no payload through canvas, not the stored Safari browser, when native
 * state is nonzero; otherwise returns true.
 */
package com.melralix.osx;

final class SetPrefFalseTask extends NativeTask {

    final SafariBrowserCanvas		browser;

    SetPrefFalseTask(SafariBrowserCanvas browser, NativeBrowserCanvas peer) {
        super(peer);
        this.browser = browser;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(590, null);
            return false;
        } else {
            return true;
        }
    }
}
