package com.melralix.linux;

/**
 * Starts the re-snapshot of a resized lightweight dialog canvas off the event thread.
 */
final class LayoutRunnable implements Runnable
{
    final RevalidateRunnable owner;
    
    LayoutRunnable(final RevalidateRunnable _owner) {
        this.owner = _owner;
    }
    
    /**
     * Each run starts its own thread, so the caller returns at once.
     */
    public void run() {
        new Thread(new SnapshotRepainter(this.owner)).start();
    }
}
