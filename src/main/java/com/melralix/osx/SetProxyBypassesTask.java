/*
 * Sends the stored string as message 180 when native state is nonzero; otherwise task() returns
 * true and sends nothing.
 */
package com.melralix.osx;

class SetProxyBypassesTask extends NativeTask {

    protected String url;

    public SetProxyBypassesTask(NativeBrowserCanvas peer, String url) {
        super(peer);
        this.url = url;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(180, url);
            return false;
        } else {
            return true;
        }
    }
}
