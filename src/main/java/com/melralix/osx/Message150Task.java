package com.melralix.osx;

class Message150Task extends NativeTask {

    public Message150Task(NativeBrowserCanvas peer) {
        super(peer);
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(150, null);
            return false;
        } else {
            return true;
        }
    }
}
