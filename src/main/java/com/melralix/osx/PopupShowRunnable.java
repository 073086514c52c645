/*
 * Shows the frame held in popup.frame, so that field must already be set.
 */
package com.melralix.osx;

final class PopupShowRunnable implements Runnable {

    final MozillaPopupOSX		popup;

    PopupShowRunnable(MozillaPopupOSX pops) {
        popup = pops;
    }

    public void run() {
        popup.frame.show();
    }
}
