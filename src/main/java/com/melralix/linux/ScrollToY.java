/*
 * Scrolls the native browser vertically to yPos. task returns true while the native pointer is
 * still 0 and false once the scroll has been issued.
 */
package com.melralix.linux;

public class ScrollToY extends CanvasTask {
    protected int yPos;

    public ScrollToY(MozillaBrowserCanvas canvas, int ypos) {
        super(canvas);
        this.yPos = ypos;
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.scrollToY(this.canvas.getMozptr(), this.yPos);
            return false;
        } else {
            return true;
        }
    }
}
