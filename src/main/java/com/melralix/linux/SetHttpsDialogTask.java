/*
 * Task that switches the native HTTPS dialog on or off through a global call, returning true
 * without acting while getMozptr() returns zero.
 */
package com.melralix.linux;

class SetHttpsDialogTask extends CanvasTask {
    private boolean enabled;
    
    public SetHttpsDialogTask(final MozillaBrowserCanvas m, final boolean enabled) {
        super(m);
        this.enabled = enabled;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.setHttpsDialog(this.enabled);
            return false;
        }
        return true;
    }
}
