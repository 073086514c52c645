/*
 * Passes a proxy user name and password to the canvas as message 390.
 */
package com.melralix.osx;

/**
 * Sends proxy authentication information
 */
public class ProxyAuth extends NativeTask {

    protected String username;
    protected String password;

    public ProxyAuth(NativeBrowserCanvas theCanvas, String un, String pwd) {
        super(theCanvas);
        username = un;
        password = pwd;
    }

	public boolean task() {
	    if(canvas.getNativeState() != 0L) {
    	    Object[] send = new Object[2];
            send[0] = username;
            send[1] = password;

    		canvas.sendMessage(390, send);

    	    return false;
    	}

    	// Returning true while there is no native state keeps the task queued, so it is retried on
    	// a later pass.
    	return true;
    }
}
