/*
 * Task that starts printing in the native browser with the given options value, returning true
 * without acting while getMozptr() returns zero.
 */
package com.melralix.linux;

class PrintTask extends CanvasTask
{
    protected int options;
    
    public PrintTask(final MozillaBrowserCanvas m, final int _options) {
        super(m);
        this.options = _options;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.print(this.canvas.getMozptr(), this.options);
            return false;
        }
        return true;
    }
}
