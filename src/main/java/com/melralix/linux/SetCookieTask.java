/*
 * Task that sets one named cookie value through a global native call once getMozptr() returns
 * nonzero; otherwise it returns true untouched.
 */
package com.melralix.linux;

class SetCookieTask extends CanvasTask {
    private String value;
    private String name;
    
    public SetCookieTask(final MozillaBrowserCanvas m, final String name, final String v) {
        super(m);
        this.name = name;
        this.value = v;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.setCookie(this.name, this.value);
            return false;
        }
        return true;
    }
}
