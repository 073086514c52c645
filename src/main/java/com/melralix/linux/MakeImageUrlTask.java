/*
 * Task that passes a size value and a BufferedImage to the native makeImageUrl for the browser
 * given by getMozptr(). The image is held by reference until the task runs, and nothing happens
 * while getMozptr() returns zero.
 */
package com.melralix.linux;

import java.awt.image.BufferedImage;

class MakeImageUrlTask extends CanvasTask
{
    protected int size;
    protected BufferedImage img;
    
    public MakeImageUrlTask(final MozillaBrowserCanvas m, final int _size, final BufferedImage _img) {
        super(m);
        this.size = _size;
        this.img = _img;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.makeImageUrl(this.canvas.getMozptr(), this.size, this.img);
            return false;
        }
        return true;
    }
}
