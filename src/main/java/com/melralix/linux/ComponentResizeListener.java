/*
 * Listens for component events on a MozillaBrowserCanvas and reacts only to resizes, deferring a
 * RevalidateRunnable through SwingUtilities.invokeLater; hidden, moved and shown events are
 * ignored.
 */
package com.melralix.linux;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.SwingUtilities;

final class ComponentResizeListener implements ComponentListener
{
    final MozillaBrowserCanvas canvas;
    
    ComponentResizeListener(final MozillaBrowserCanvas m) {
        this.canvas = m;
    }

    /**
     * Static accessor that reaches the canvas held by a listener instance.
     */
    static MozillaBrowserCanvas getCanvas(final ComponentResizeListener l) {
        return l.canvas;
    }
    
    public void componentHidden(final ComponentEvent e) {
    }
    
    public void componentMoved(final ComponentEvent e) {
    }
    
    public void componentResized(final ComponentEvent e) {
        // Deferred, so the revalidation runs after the current event has finished dispatching.
        SwingUtilities.invokeLater(new RevalidateRunnable(this));
    }
    
    public void componentShown(final ComponentEvent e) {
    }
        
}
