/*
 * Sends message 320 with no payload when native state is nonzero; otherwise task() returns true.
 */
package com.melralix.osx;

class PasteTask extends NativeTask {

    public PasteTask(NativeBrowserCanvas peer) {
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
