/*
 * Task that passes a new width and height to the native resize call, returning true without acting
 * while getMozptr() returns zero.
 */
package com.melralix.linux;

class ResizeTask extends CanvasTask {
    public ResizeTask(final MozillaBrowserCanvas m, final int w, final int h) {
        super(m);
        this.width = w;
        this.height = h;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.resize(this.canvas.getMozptr(), this.width, this.height);
            return false;
        }
        return true;
    }
    
    protected int width;
    protected int height;
}
