/*
 * Watches the Safari canvas's window focus and hands each change to the Swing event thread,
 * queueing a FocusLostTask or FocusGainedTask that does the native work.
 */
package com.melralix.osx;

import java.awt.event.WindowEvent;
import java.awt.event.WindowFocusListener;

import javax.swing.SwingUtilities;

final class SafariFocusListener implements WindowFocusListener {

    final SafariBrowserCanvas canvas;


    SafariFocusListener(SafariBrowserCanvas canvas) {
        this.canvas = canvas;
    }


    public void windowLostFocus(WindowEvent event) {
        SwingUtilities.invokeLater(new FocusLostTask(this));
    }

    public void windowGainedFocus(WindowEvent event) {
        SwingUtilities.invokeLater(new FocusGainedTask(this, event));
    }

    /**
     * Static accessor that the focus tasks use to reach the canvas.
     */
    static SafariBrowserCanvas getCanvas(SafariFocusListener listener) {
        return listener.canvas;
    }
}
