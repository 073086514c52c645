/*
 * Passes a proxy username and password to the canvas's native browser. task returns true, meaning
 * not done yet, while the native pointer is still 0, and returns false once the credentials have
 * been set.
 */
package com.melralix.linux;

public class ProxyAuth extends CanvasTask {
    String username;
    String password;

    public ProxyAuth(MozillaBrowserCanvas canvas, String username, String password) {
        super(canvas);
        this.username = username;
        this.password = password;
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.setProxyAuth(this.canvas.getMozptr(), this.username, this.password);
            return false;
        } else {
            return true;
        }
    }
}
