/*
 * Task that sends a key code and a char code, as two ints, to the focused element of the native
 * browser, returning true without sending while getMozptr() returns zero.
 */
package com.melralix.linux;

class SendKeyTask extends CanvasTask {
    protected int keyC;
    protected int charC;
    
    public SendKeyTask(final MozillaBrowserCanvas m, final int _keyC, final int _charC) {
        super(m);
        this.keyC = _keyC;
        this.charC = _charC;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.sendKeyToFocused(this.canvas.getMozptr(), this.keyC, this.charC);
            return false;
        }
        return true;
    }
}
