package com.melralix.osx;

final class Message460Task extends NativeTask {

    final NativeBrowserCanvas		browser;

    Message460Task(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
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
