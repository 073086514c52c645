/*
 * Sends message 160 with no payload when native state is nonzero; otherwise task() returns true.
 */
package com.melralix.osx;

class PrintTask extends NativeTask {

    public PrintTask(NativeBrowserCanvas peer) {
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
