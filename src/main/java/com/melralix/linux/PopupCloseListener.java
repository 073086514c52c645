/*
 * Window listener for a MozillaPopupLinux that, on a close request, calls destroy, sets closing
 * and then calls close, in that order.
 */
package com.melralix.linux;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PopupCloseListener extends WindowAdapter
{
    final MozillaPopupLinux popup;
    
    PopupCloseListener(final MozillaPopupLinux _popup) {
        this.popup = _popup;
    }
    
    public void windowClosing(final WindowEvent we) {
        this.popup.destroy();
        this.popup.closing = true;
        this.popup.close();
    }
}
