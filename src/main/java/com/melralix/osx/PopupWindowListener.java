/*
 * When a Safari popup's window closes, destroys its browser through BrowserFactory first, then
 * hides and disposes the frame.
 */
package com.melralix.osx;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PopupWindowListener extends WindowAdapter {

    final SafariPopup		popup;

    PopupWindowListener(SafariPopup pops) {
        popup = pops;
    }

    public void windowClosing(WindowEvent event) {
        BrowserFactory.destroyBrowser(popup.popupSelf);
        popup.frame.setVisible(false);
        popup.frame.dispose();
    }
}
