/*
 * Sends message 90 with no argument and returns false when the canvas native state is nonzero;
 * while that state is zero it returns true.
 */
package com.melralix.osx;

class GoBackTask extends NativeTask {
    public GoBackTask(NativeBrowserCanvas c) {
        super(c);
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(90, null);
            return false;
        } else
	    return true;
    }

}
