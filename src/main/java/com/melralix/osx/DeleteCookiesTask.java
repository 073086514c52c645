/*
 * Sends message 460 with no payload; unlike the state-gated tasks it checks getNativeHandle(),
 * returning true while the handle is 0.
 */
package com.melralix.osx;

final class DeleteCookiesTask extends NativeTask {

    final NativeBrowserCanvas		browser;

    DeleteCookiesTask(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
        super(peer);
        this.browser = browser;
    }

    public boolean task() {
        if(canvas.getNativeHandle() != 0) {
            canvas.sendMessage(460, null);
            return false;
        } else {
            return true;
        }
    }
}
