/*
 * Sends a named setting as message 350 with payload [key, value, kind], where kind 0 marks a
 * boolean stored as Integer 1 or 0, kind 1 an int and kind 2 a String. For example, key zoom with
 * int 3 becomes [zoom, 3, 1]. Returns true while native state is 0.
 */
package com.melralix.osx;

class ParamMessageTask extends NativeTask {

    Object[] args;

    public ParamMessageTask(NativeBrowserCanvas peer, String key, boolean value) {
        super(peer);
        args = new Object[3];
        args[0] = key;
        args[1] = new Integer(value ? 1 : 0);
        args[2] = new Integer(0);
    }

    public ParamMessageTask(NativeBrowserCanvas peer, String key, int value) {
        super(peer);
        args = new Object[3];
        args[0] = key;
        args[1] = new Integer(value);
        args[2] = new Integer(1);
    }

    public ParamMessageTask(NativeBrowserCanvas peer, String key, String value) {
        super(peer);
        args = new Object[3];
        args[0] = key;
        args[1] = value;
        args[2] = new Integer(2);
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(350, args);
            return false;
        }
        return true;
    }
}
