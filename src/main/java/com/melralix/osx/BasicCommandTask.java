/*
 * Queued command that sends message 70 with no argument and returns false when the canvas native
 * state is nonzero; while that state is zero it returns true.
 */
package com.melralix.osx;

class BasicCommandTask extends NativeTask {
    public BasicCommandTask(NativeBrowserCanvas c) {
        super(c);
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(70, null);
            return false;
        }
        return true;
    }
}
