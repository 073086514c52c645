/*
 * Sends message 150 with no payload when native state is nonzero; otherwise task() returns true.
 */
package com.melralix.osx;

class SelectAllTask extends NativeTask {

    public SelectAllTask(NativeBrowserCanvas peer) {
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
