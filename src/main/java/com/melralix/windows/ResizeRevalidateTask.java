/*
 * Revalidation step queued after a resize. If the canvas has positive height, it shows the live
 * canvas, validates its parent, refreshes its bounds and then queues BufferedImageRefreshTask,
 * which runs later and snapshots the laid-out canvas.
 */
package com.melralix.windows;

import javax.swing.SwingUtilities;

final class ResizeRevalidateTask implements Runnable {

    final DelayedResizeListener owner;

    public void run() {
        // A zero or negative height skips the whole refresh, including the snapshot.
        if (DelayedResizeListener.getCanvas(owner).height > 0) {
            DelayedResizeListener.getCanvas(owner).setVisible(true);
            DelayedResizeListener.getCanvas(owner).getParent().validate();
            NativeBrowserCanvas.refreshBounds(DelayedResizeListener.getCanvas(owner));
            SwingUtilities.invokeLater(new BufferedImageRefreshTask(this));
        }
    }

    ResizeRevalidateTask(DelayedResizeListener d) {
        owner = d;
    }

	static DelayedResizeListener getOwner(ResizeRevalidateTask r) {
		return r.owner;
	}
}
