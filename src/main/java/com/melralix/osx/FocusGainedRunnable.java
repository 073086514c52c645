/*
 * Runs on the Swing event thread after the parent window gains focus, sending message 5 with this
 * runnable as payload when the browser's native state is nonzero. It then hands keyboard focus
 * back to the window's focus owner, or to the window itself when none exists; any exception is
 * swallowed.
 */
package com.melralix.osx;

import java.awt.Component;
import java.awt.event.WindowEvent;

final class FocusGainedRunnable implements Runnable {

    final ParentWindowFocusListener		focusListener;
    private final WindowEvent event;
    
    FocusGainedRunnable(ParentWindowFocusListener focusListener, WindowEvent event) {
        this.focusListener = focusListener;
        this.event = event;
    }

    public void run() {
        if(ParentWindowFocusListener.getBrowser(focusListener).getNativeState() != 0) {
            try {
            	ParentWindowFocusListener.getBrowser(focusListener).sendMessage(5, this);
                Component c = this.event.getWindow().getFocusOwner();
                if (c == null) {
                	this.event.getWindow().requestFocusInWindow();
                	if (NativeMozillaLibrary.flowFlag == 0) {
                		return;
                	}
                }
                c.requestFocusInWindow();
            } catch (Exception ex) {}
        }
    }
}
