/*
 * Sends message 170 with no payload once native state is nonzero; until then task() returns true.
 */
package com.melralix.osx;

class PrintPreviewTask extends NativeTask {

    public PrintPreviewTask(NativeBrowserCanvas peer) {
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
