package com.melralix.osx;

final class Message610Task extends NativeTask {

    final NativeBrowserCanvas		browser;

    Message610Task(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
        super(peer);
        this.browser = browser;
    }

    public boolean task() {
        canvas.sendMessage(610, null);
        return false;
    }
}
