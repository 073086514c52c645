/*
 * Component listener on the canvas wrapper that acts only on resizes, starting a new SnapshotTask
 * thread for each one, so several can run at once. lockObj and lock are public shared fields, and
 * lock is volatile so a write to it is seen by other threads.
 */
package com.melralix.osx;

import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

final class ResizeListener implements ComponentListener {

    final CanvasWrapRunnable		canvas;
    public Object lockObj;
    public volatile boolean lock;
    
    ResizeListener(CanvasWrapRunnable wrapper) {
        canvas = wrapper;
        lockObj = new Object();
        lock = false;
    }

    public void componentHidden(ComponentEvent component) {}

    public void componentMoved(ComponentEvent component) {}

    public void componentResized(ComponentEvent component) {
        (new Thread(new SnapshotTask(this))).start();
    }

    public void componentShown(ComponentEvent component) {}

	static CanvasWrapRunnable getCanvas(ResizeListener componentListener) {
		return componentListener.canvas;
	}
}
