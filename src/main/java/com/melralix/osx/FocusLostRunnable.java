package com.melralix.osx;

final class FocusLostRunnable implements Runnable {

    final FocusListener2		focusListener;
    
    FocusLostRunnable(FocusListener2 focusListener) {
        this.focusListener = focusListener;
    }

    public void run() {
        if(FocusListener2.getBrowser(focusListener).getNativeState() != 0) {
            try {
                FocusListener2.getBrowser(focusListener).sendMessage(5, this);
            } catch (Exception ex) {}
        }
    }
}
