package com.melralix.osx;

final class Message600Task extends NativeTask {

    final NativeBrowserCanvas		browser;

    Message600Task(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
        super(peer);
        this.browser = browser;
    }

    public boolean task() {
        canvas.sendMessage(600, null);
        return false;
    }
}
