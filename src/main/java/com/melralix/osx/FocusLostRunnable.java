/*
 * Posted by ParentWindowFocusListener on focus loss; sends message 5 with this runnable as payload
 * when native state is nonzero, swallowing any exception.
 */
package com.melralix.osx;

final class FocusLostRunnable implements Runnable {

    final ParentWindowFocusListener		focusListener;
    
    FocusLostRunnable(ParentWindowFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    public void run() {
        if(ParentWindowFocusListener.getBrowser(focusListener).getNativeState() != 0) {
            try {
                ParentWindowFocusListener.getBrowser(focusListener).sendMessage(5, this);
            } catch (Exception ex) {}
        }
    }
}
