/*
 * Task that sets the named native preference to a boolean through the overloaded setPrefProperty;
 * getMozptr() is only checked for zero, never passed along.
 */
package com.melralix.linux;

class SetPrefBoolTask extends CanvasTask {
    private boolean value;
    private String prefName;
    
    public SetPrefBoolTask(final MozillaBrowserCanvas m, final String name, final boolean v) {
        super(m);
        this.value = v;
        this.prefName = name;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.setPrefProperty(this.prefName, this.value);
            return false;
        }
        return true;
    }
}
