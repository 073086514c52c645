package com.melralix.osx;

class Message160Task extends NativeTask {

    public Message160Task(NativeBrowserCanvas peer) {
        super(peer);
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(160, null);
            return false;
        } else {
            return true;
        }
    }
}
