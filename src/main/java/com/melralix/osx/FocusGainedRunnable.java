package com.melralix.osx;

import java.awt.Component;
import java.awt.event.WindowEvent;

final class FocusGainedRunnable implements Runnable {

    final FocusListener2		focusListener;
    private final WindowEvent event;
    
    FocusGainedRunnable(FocusListener2 focusListener, WindowEvent event) {
        this.focusListener = focusListener;
        this.event = event;
    }

    public void run() {
        if(FocusListener2.getBrowser(focusListener).getNativeState() != 0) {
            try {
            	FocusListener2.getBrowser(focusListener).sendMessage(5, this);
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
