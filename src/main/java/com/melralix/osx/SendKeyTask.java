/*
 * Sends message 530 with payload [first, second], both boxed as Integers, once native state is
 * nonzero; before that task() returns true and sends nothing.
 */
package com.melralix.osx;

class SendKeyTask extends NativeTask {

    int first;
    int second;

    public SendKeyTask(NativeBrowserCanvas peer, int first, int second) {
        super(peer);
        this.first = first;
        this.second = second;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
        	Object[] message = new Object[2];
        	message[0] = new Integer(first);
        	message[1] = new Integer(second);
			canvas.sendMessage(530, message);
            return false;
        } else {
            return true;
        }
    }
}
