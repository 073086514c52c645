/*
 * Hands the ProxySetting object itself to the canvas as message 60 when native state is nonzero;
 * otherwise task() returns true.
 */
package com.melralix.osx;

class ProxyTask extends NativeTask {

    protected com.melralix.ProxySetting proxy;

    public ProxyTask(NativeBrowserCanvas peer, com.melralix.ProxySetting proxy) {
        super(peer);
        this.proxy = proxy;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(60, proxy);
            return false;
        } else {
            return true;
        }
    }
}
