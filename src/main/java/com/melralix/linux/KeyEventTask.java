/*
 * Task that forwards a key event's type, char, timestamp and modifiers to the native browser.
 * Before forwarding, task() swaps the char for two key codes: 8, Java's Backspace code, and 10,
 * Enter.
 */
package com.melralix.linux;

class KeyEventTask extends CanvasTask {
    public KeyEventTask(final MozillaBrowserCanvas m, final int _eventType, final int _keyCode, final int _modifiers, final long _when, char _keyChar) {
        super(m);
        this.eventType = _eventType;
        this.modifiers = _modifiers;
        this.when = _when;
        this.keyCode = _keyCode;
        this.keyChar = _keyChar;
    }
    
    public boolean task(final TaskContext taskContext) {
        // The key code itself is never forwarded; only the char chosen here reaches the native
        // side.
        int keyCode = this.keyCode;
        switch (keyCode) {
            case 8: {
                this.keyChar = '\uff08';
                // With popupFlag set, Backspace is given the same substitute char as Enter.
                if (MozillaPopupLinux.popupFlag != 0) {
                    this.keyChar = '\uff8d';
                }
                break;
            }
            case 10: {
                this.keyChar = '\uff8d';
                break;
            }
        }
        // Forwarded with whatever getMozptr() returns, and false is returned in every case.
        NativeMozillaLibrary.forwardKeyEvent(this.canvas.getMozptr(), this.eventType, this.keyChar, this.when, this.modifiers);
        return false;
    }
    
    protected int eventType;
    protected int modifiers;
    protected int keyCode;
    protected char keyChar;
    protected long when;
}
