/*
 * Runs on the Swing event thread after the Safari canvas's window loses focus and, only when the
 * canvas's native state is nonzero, sends message 5 to it twice, ignoring any exception.
 */
package com.melralix.osx;

final class FocusLostTask implements Runnable {

    final SafariFocusListener listener;


    FocusLostTask(SafariFocusListener listener) {
        this.listener = listener;
    }


    public void run() {
        if (this.listener.getCanvas(listener).getNativeState() != 0) {
            try {
                this.listener.getCanvas(listener).sendMessage(5, this);
                this.listener.getCanvas(this.listener).sendMessage(5, this);
            }
            catch (Exception e) {
                ;
            }

        }
    }
}
