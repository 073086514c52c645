package com.melralix.osx;

class Message130Task extends NativeTask {

    int value;

    public Message130Task(NativeBrowserCanvas peer, int value) {
        super(peer);
        this.value = value;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
			canvas.sendMessage(130, new Integer(value));
            return false;
        } else {
            return true;
        }
    }

}
