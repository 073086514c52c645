/*
 * Watches a Mozilla canvas's parent window and does no work in the callbacks themselves: each
 * focus change posts a FocusLostRunnable or FocusGainedRunnable with invokeLater, and those
 * runnables reach the browser through getBrowser.
 */
package com.melralix.osx;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.SwingUtilities;

final class ParentWindowFocusListener implements WindowFocusListener {

    final MozillaBrowserCanvasOSX		browser;

    ParentWindowFocusListener(MozillaBrowserCanvasOSX browser) {
        this.browser = browser;
    }

    public void windowLostFocus(WindowEvent event) {
        SwingUtilities.invokeLater(new FocusLostRunnable(this));
    }

    public void windowGainedFocus(WindowEvent event) {
        SwingUtilities.invokeLater(new FocusGainedRunnable(this, event));
    }

    static MozillaBrowserCanvasOSX getBrowser(ParentWindowFocusListener focusListener) {
        return focusListener.browser;
    }
}
