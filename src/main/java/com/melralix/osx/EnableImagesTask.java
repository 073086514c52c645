/*
 * Sends message 600 with no payload without checking native state, so task() always returns false.
 */
package com.melralix.osx;

final class EnableImagesTask extends NativeTask {

    final NativeBrowserCanvas		browser;

    EnableImagesTask(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
        super(peer);
        this.browser = browser;
    }

    public boolean task() {
        canvas.sendMessage(600, null);
        return false;
    }
}
