/*
 * Sends a caller-chosen message id with the int value boxed as an Integer; while native state is 0
 * task() sends nothing and returns true.
 */
package com.melralix.osx;

class IntMessageTask extends NativeTask {

    int value;
    int messageId; 

    public IntMessageTask(NativeBrowserCanvas peer, int msgId, int value) {
        super(peer);
        this.value = value;
        this.messageId = msgId;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            Integer intVal = new Integer(value);
            canvas.sendMessage(messageId, intVal);
            return false;
        }
        return true;
    }
}
