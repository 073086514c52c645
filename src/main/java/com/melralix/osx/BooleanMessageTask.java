/*
 * Sends message 300 with the flag as Integer 1 or 0 once native state is nonzero; before that
 * task() sends nothing and returns true.
 */
package com.melralix.osx;

class BooleanMessageTask extends NativeTask {

    boolean flag;

    public BooleanMessageTask(NativeBrowserCanvas peer, boolean flag) {
        super(peer);
        this.flag = flag;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            Integer intVal = new Integer(flag ? 1 : 0);
            canvas.sendMessage(300, intVal);
            return false;
        }
        return true;
    }
}
