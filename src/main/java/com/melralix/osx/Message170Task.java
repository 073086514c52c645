package com.melralix.osx;

class Message170Task extends NativeTask {

    public Message170Task(NativeBrowserCanvas peer) {
        super(peer);
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(170, null);
            return false;
        } else {
            return true;
        }
    }
}
