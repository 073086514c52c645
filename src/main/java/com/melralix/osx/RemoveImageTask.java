/*
 * Passes the stored Integer unchanged as the payload of message 360; while native state is 0
 * task() returns true instead.
 */
package com.melralix.osx;

class RemoveImageTask extends NativeTask {

    Integer value;

    public RemoveImageTask(NativeBrowserCanvas peer, Integer value) {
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
