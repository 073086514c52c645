/*
 * Runnable queued by ComponentResizeListener that, while the canvas's lightweightDepth is above
 * zero, shows the canvas again, validates its parent and queues a LayoutRunnable for a later pass.
 */
package com.melralix.linux;

import javax.swing.SwingUtilities;

final class RevalidateRunnable implements Runnable
{
    final ComponentResizeListener owner;
    
    RevalidateRunnable(final ComponentResizeListener _owner) {
        this.owner = _owner;
    }

    /**
     * Static accessor for the listener that queued this runnable.
     */
    static ComponentResizeListener getOwner(final RevalidateRunnable r) {
        return r.owner;
    }
    
    public void run() {
        if (this.owner.canvas.lightweightDepth > 0) {
            this.owner.canvas.setVisible(true);
            this.owner.canvas.getParent().validate();
            SwingUtilities.invokeLater(new LayoutRunnable(this));
        }
    }
}
