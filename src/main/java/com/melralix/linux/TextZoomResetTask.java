/*
 * Task that calls the native textZoom with 0 for the browser given by getMozptr(). A missing
 * native method is swallowed and still yields false, while a zero getMozptr() yields true without
 * any call.
 */
package com.melralix.linux;

final class TextZoomResetTask extends CanvasTask
{
    final MozillaBrowserCanvas browser;
    
    TextZoomResetTask(final MozillaBrowserCanvas m2, final MozillaBrowserCanvas m) {
        super(m);
        this.browser = m2;
    }
    
    public boolean task(final TaskContext tc) {
        if (this.canvas.getMozptr() != 0) {
            try {
                NativeMozillaLibrary.textZoom(this.canvas.getMozptr(), 0);
            }
            catch (UnsatisfiedLinkError e) {
                // ignored when the native method is unavailable
            }
            return false;
        }
        return true;
    }
}
