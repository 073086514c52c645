package com.melralix.osx;

final class Message550Task extends NativeTask {

    final NativeBrowserCanvas		browser;

    Message550Task(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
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
