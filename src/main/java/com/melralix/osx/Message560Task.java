package com.melralix.osx;

final class Message560Task extends NativeTask {

    final NativeBrowserCanvas		browser;

    Message560Task(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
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
