/*
 * Scrolls the native browser horizontally to xPos. task returns true while the native pointer is
 * still 0 and false once the scroll has been issued.
 */
package com.melralix.linux;

public class ScrollToX extends CanvasTask {
    protected int xPos;

    public ScrollToX(MozillaBrowserCanvas canvas, int xpos) {
        super(canvas);
        this.xPos = xpos;
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.scrollToX(this.canvas.getMozptr(), this.xPos);
            return false;
        } else {
            return true;
        }
    }
}
