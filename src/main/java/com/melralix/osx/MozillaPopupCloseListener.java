/*
 * Window listener that tears down a popup as its window closes. It passes the popup's browser to
 * BrowserFactory.destroyBrowser first, and then hides and disposes the popup's frame.
 */
package com.melralix.osx;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class MozillaPopupCloseListener extends WindowAdapter {
    final MozillaPopupOSX popupWindow;

    MozillaPopupCloseListener(MozillaPopupOSX mozillapopupwin)
    {
        popupWindow = mozillapopupwin;
    }

    public void windowClosing(WindowEvent windowevent)
    {
        BrowserFactory.destroyBrowser(popupWindow.browser);
        popupWindow.frame.setVisible(false);
        popupWindow.frame.dispose();
    }
}
