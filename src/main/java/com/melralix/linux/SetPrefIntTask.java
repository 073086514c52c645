/*
 * Task that sets the named native preference to an int through the overloaded setPrefProperty;
 * getMozptr() is only checked for zero, never passed along.
 */
package com.melralix.linux;

class SetPrefIntTask extends CanvasTask {
    private int value;
    private String prefName;
    
    public SetPrefIntTask(final MozillaBrowserCanvas m, final String name, final int v) {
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
