/*
 * Task that switches the native browser's document editing mode on or off, returning true without
 * acting while getMozptr() returns zero.
 */
package com.melralix.linux;

class SwitchEditingModeTask extends CanvasTask
{
    boolean editable;
    
    public SwitchEditingModeTask(final MozillaBrowserCanvas t, final boolean editable) {
        super(t);
        this.editable = editable;
    }
    
    public boolean task(final TaskContext tc) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.switchEditingMode(this.canvas.getMozptr(), this.editable);
            return false;
        }
        return true;
    }
}
