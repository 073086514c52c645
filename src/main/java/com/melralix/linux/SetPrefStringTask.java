/*
 * Task that sets the named native preference to a String through the overloaded setPrefProperty;
 * getMozptr() is only checked for zero, never passed along.
 */
package com.melralix.linux;

class SetPrefStringTask extends CanvasTask {
    private String value;
    private String prefName;
    
    public SetPrefStringTask(final MozillaBrowserCanvas m, final String name, final String v) {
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
