/*
 * Sends message 130 with the stored int boxed as an Integer; returns true, sending nothing, while
 * native state is 0.
 */
package com.melralix.osx;

class ReloadTask extends NativeTask {

    int value;

    public ReloadTask(NativeBrowserCanvas peer, int value) {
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
