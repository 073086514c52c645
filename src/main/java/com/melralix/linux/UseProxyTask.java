/*
 * Task that passes a proxy type value to a global native call, returning true without acting while
 * getMozptr() returns zero.
 */
package com.melralix.linux;

class UseProxyTask extends CanvasTask {
    private int proxyType;
    
    public UseProxyTask(final MozillaBrowserCanvas m, final int proxType) {
        super(m);
        this.proxyType = proxType;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.useProxy(this.proxyType);
            return false;
        }
        return true;
    }
}
