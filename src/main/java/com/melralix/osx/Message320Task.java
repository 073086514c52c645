package com.melralix.osx;

class Message320Task extends NativeTask {

    public Message320Task(NativeBrowserCanvas peer) {
        super(peer);
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(320, null);
            return false;
        } else {
            return true;
        }
    }
}
