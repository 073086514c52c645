/*
 * Delivers a key event to the canvas: the event type code picks which of the key-press, key-down
 * and key-up propagators receive a KeyEvent built from the stored modifiers, key code and
 * character.
 */
package com.melralix.windows;

import com.melralix.event.KeyEvent;

class KeyEventTask extends BrowserEventTask {

    public static final int DOMKEYPRESS = 7;
    public static final int DOMKEYUP = 8;
    public static final int DOMKEYDOWN = 9;
    protected int eventType;
    protected int modifiers;
    protected int keyCode;
    protected char keyChar;

    public KeyEventTask(NativeBrowserCanvas cvs, int eventType, int mod, int keyCode, char keyChar) {
        super(cvs);
        this.eventType = eventType;
        modifiers = mod;
        this.keyCode = keyCode;
        this.keyChar = keyChar;
    }

    public void propogate() {
        int stopAfterOne;
        // In legacy mode the cases fall through in the order press, down, up, not in code order 7,
        // 8, 9; DOMKEYDOWN, for example, then fires down and then up, while outside legacy mode it
        // fires down only.
        if (NativeBrowserCanvas.legacyModeFlag) {
            stopAfterOne = 0;
        } else {
            stopAfterOne = 1;
        }
        switch (eventType) {
            case DOMKEYPRESS:
                // The typed event is built with key code 0 and carries only the character.
                canvas.domKeyPressPropogator(new KeyEvent(canvas, KeyEvent.KEY_TYPED, modifiers, 0, keyChar));
                if (stopAfterOne != 0) {
                    return;
                }
            case DOMKEYDOWN:
                canvas.domKeyDownPropogator(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, modifiers, keyCode, keyChar));
                if (stopAfterOne != 0) {
                    return;
                }
            case DOMKEYUP:
                canvas.domKeyUpPropogator(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, modifiers, keyCode, keyChar));
                return;
        }
        // Codes other than 7, 8 and 9 fire nothing.
        return;
    }
}
