/*
 * Task that passes the proxy bypass string to a global native call, returning true without acting
 * while getMozptr() returns zero.
 */
package com.melralix.linux;

class SetProxyBypassTask extends CanvasTask {
    private String bypasses;
    
    public SetProxyBypassTask(final MozillaBrowserCanvas m, final String bypasses) {
        super(m);
        this.bypasses = bypasses;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.setProxyBypasses(this.bypasses);
            return false;
        }
        return true;
    }
}
