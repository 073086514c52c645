package com.melralix.osx;

class Message360Task extends NativeTask {

    Integer value;

    public Message360Task(NativeBrowserCanvas peer, Integer value) {
        super(peer);
        this.value = value;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(360, value); 
            return false;
        } else {
            return true;
        }
    }
}
