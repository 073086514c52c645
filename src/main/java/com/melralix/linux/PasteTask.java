/*
 * Task that pastes into the native browser, doing nothing and returning true while getMozptr()
 * returns zero.
 */
package com.melralix.linux;

class PasteTask extends CanvasTask
{
    public PasteTask(final MozillaBrowserCanvas m) {
        super(m);
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.paste(this.canvas.getMozptr());
            return false;
        }
        return true;
    }
}
