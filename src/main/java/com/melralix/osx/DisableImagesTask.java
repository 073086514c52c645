/*
 * Sends message 610 with no payload without checking native state, so task() always returns false.
 */
package com.melralix.osx;

final class DisableImagesTask extends NativeTask {

    final NativeBrowserCanvas		browser;

    DisableImagesTask(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
        super(peer);
        this.browser = browser;
    }

    public boolean task() {
        canvas.sendMessage(610, null);
        return false;
    }
}
