/*
 * Builds a KeyEvent from the stored event code, modifiers, key code and character, and hands it to
 * the canvas's matching fire method when propogate is called.
 */
package com.melralix.osx;

import com.melralix.event.KeyEvent;

/**
 * Java based propogator
 */
public class KeysEvents extends EventPropagator {

	public static final int DOMKEYPRESS = 7;
	public static final int DOMKEYUP = 8;
	public static final int DOMKEYDOWN = 9;

    protected int eventType;
	protected int modifiers;
	protected int keyCode;
	protected char keyChar;

	public KeysEvents(NativeBrowserCanvas theCanvas, int theEventType, int theModifiers, int theKeyCode, char theChar) {
	    super(theCanvas);
		eventType = theEventType;
		modifiers = theModifiers;
 		keyCode = theKeyCode;
		keyChar = theChar;
    }

	public void propogate() {
		int flag = NativeMozillaLibrary.flag;

		// Codes 9, 8 and 7 map to pressed, released and typed events. Any other code returns
		// without firing anything.
		switch(eventType) {
			case KeysEvents.DOMKEYDOWN:
				canvas.fireKeyDown(new KeyEvent(canvas, KeyEvent.KEY_PRESSED, modifiers, keyCode, keyChar));
				if(flag != 0) { break; }
				return;
			case KeysEvents.DOMKEYUP:
				canvas.fireKeyUp(new KeyEvent(canvas, KeyEvent.KEY_RELEASED, modifiers, keyCode, keyChar));
				break;
			case KeysEvents.DOMKEYPRESS:
				// Typed events always carry key code 0, so only the character is passed on.
				canvas.fireKeyPress(new KeyEvent(canvas, KeyEvent.KEY_TYPED, modifiers, 0, keyChar));
				break;
			default:
				return;
		}
	}//end propogate
}
