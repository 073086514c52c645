/*
 * Sends a key and a value to the canvas with message 410 and returns false when the native state
 * is nonzero. The third slot of the argument array stays null.
 */
package com.melralix.osx;

public class SetURLCookie extends NativeTask {
    public SetURLCookie(NativeBrowserCanvas mb, String key, String val) {
        super(mb);
        args[0] = key;
        args[1] = val;
    }
    /**
     * Field initialisers run right after super(mb) and before the constructor body, so this array
     * already exists when the constructor fills it.
     */
    Object[] args = new Object[3];
    public boolean task() {
     if (canvas.getNativeState() != 0) {
       canvas.sendMessage(410, args);
       return false;
     } else
    	 return true;
    }
}
