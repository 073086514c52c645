/*
 * Reacts only to resizes: when the canvas's frame is not selected, it queues a
 * ResizeRevalidateTask on the Swing event thread rather than revalidating inside the callback.
 * getCanvas lets the queued tasks reach the canvas.
 */
package com.melralix.windows;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.SwingUtilities;

final class DelayedResizeListener implements ComponentListener {

    final NativeBrowserCanvas canvas;

    public void componentHidden(ComponentEvent componentevent) {
    }

    public void componentMoved(ComponentEvent componentevent) {
    }

    public void componentResized(ComponentEvent componentevent) {
        // A selected frame gets no revalidation from this listener.
        if (!canvas.frame.isSelected())
            SwingUtilities.invokeLater(new ResizeRevalidateTask(this));
    }

    public void componentShown(ComponentEvent componentevent) {
    }

    DelayedResizeListener(NativeBrowserCanvas cvs) {
        super();
        canvas = cvs;
    }

	static NativeBrowserCanvas getCanvas(DelayedResizeListener d) {
		return d.canvas;
	}
}
