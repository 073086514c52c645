/*
 * Sends the cookie mode, boxed once in the constructor, as message 200 when native state is
 * nonzero; otherwise task() returns true.
 */
package com.melralix.osx;

class CookieModeTask extends NativeTask {

    protected Integer cookieMode;

    public CookieModeTask(NativeBrowserCanvas peer, int mode) {
        super(peer);
        cookieMode = new Integer(mode);
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(200, cookieMode);
            return false;
        } else {
            return true;
        }
    }
}
