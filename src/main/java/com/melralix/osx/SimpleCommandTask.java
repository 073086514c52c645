/*
 * Sends message 80 with no argument and returns false when the canvas native state is nonzero;
 * while that state is zero it returns true.
 */
package com.melralix.osx;

class SimpleCommandTask extends NativeTask {
    public SimpleCommandTask(NativeBrowserCanvas c) {
        super(c);
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(80, null);
            return false;
        }
        return true;
    }
}
