/*
 * Task that reads server, port and protocol from a ProxySetting when it runs, not when it is
 * built, and passes them to the native proxy call once getMozptr() returns nonzero.
 */
package com.melralix.linux;

import com.melralix.ProxySetting;

class SetProxyTask extends CanvasTask {
    private ProxySetting proxySetting;
    
    public SetProxyTask(final MozillaBrowserCanvas m, final ProxySetting setting) {
        super(m);
        this.proxySetting = setting;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.setProxySettings(this.proxySetting.getServer(), this.proxySetting.getPort(), this.proxySetting.getProtocol());
            return false;
        }
        return true;
    }
}
