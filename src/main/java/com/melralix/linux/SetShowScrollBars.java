/*
 * Turns the native browser's scroll bars on or off. task returns true while the native pointer is
 * still 0 and false once the setting has been applied.
 */
package com.melralix.linux;

public class SetShowScrollBars extends CanvasTask {
    protected boolean showScrolls;

    public SetShowScrollBars(MozillaBrowserCanvas canvas, boolean showScrolls) {
        super(canvas);
        this.showScrolls = showScrolls;
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.setShowScrollBars(this.canvas.getMozptr(), this.showScrolls);
            return false;
        } else {
            return true;
        }
    }
}
