/*
 * Queues a proxy auto-configuration request: task() passes the stored configuration URL to a
 * global native call once getMozptr() returns nonzero, and returns true without acting while it is
 * zero.
 */
package com.melralix.linux;

class AutoconfigureProxyTask extends CanvasTask {
    private String configUrl;
    
    public AutoconfigureProxyTask(final MozillaBrowserCanvas m, final String configUrl) {
        super(m);
        this.configUrl = configUrl;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.autoconfigureProxy(this.configUrl);
            return false;
        }
        return true;
    }
}
