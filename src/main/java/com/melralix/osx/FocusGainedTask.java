/*
 * Runs on the Swing event thread after the Safari canvas's window gains focus: if the canvas has a
 * nonzero native state, it sends message 5 to the canvas twice, then moves keyboard focus back
 * into the window.
 */
package com.melralix.osx;

import java.awt.Component;
import java.awt.event.WindowEvent;

final class FocusGainedTask implements Runnable {

    final SafariFocusListener listener;
    private final WindowEvent event;


    FocusGainedTask(SafariFocusListener listener, WindowEvent event) {
        this.listener = listener;
        this.event = event;
    }


    public void run() {
        if (this.listener.getCanvas(this.listener).getNativeState() != 0) {
            try {
                this.listener.getCanvas(this.listener).sendMessage(5, this);
                this.listener.getCanvas(this.listener).sendMessage(5, this);
                Component focusOwner = this.event.getWindow().getFocusOwner();
                // With no focus owner, the window itself asks for focus; when
                // NativeMozillaLibrary.flag is zero, that ends the task.
                if (focusOwner == null) {
                    this.event.getWindow().requestFocusInWindow();
                    if (NativeMozillaLibrary.flag == 0) {
                        return;
                    }
                }

                focusOwner.requestFocusInWindow();
            } catch (Exception e) {
                ;
            }

        }
    }
}
