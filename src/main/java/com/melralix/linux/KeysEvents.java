/*
 * Turns a native key event into a KeyEvent and hands it to the canvas handler for its type, which
 * propogate selects from the three codes below.
 */
package com.melralix.linux;

import com.melralix.event.KeyEvent;

public class KeysEvents extends CanvasThread {
  /**
   * Any eventType other than these three makes propogate do nothing.
   */
  public static final int DOMKEYPRESS = 7;
  public static final int DOMKEYUP = 8;
  public static final int DOMKEYDOWN = 9;

  protected int eventType;
  protected int keyCode;
  protected int modifiers;
  protected char keyChar;

  public KeysEvents(MozillaBrowserCanvas canvascast, int eventtype, int modifiers, int keyCode, char keyChar) {
    super(canvascast);

    // a carriage return is passed on as a line feed
    if (keyCode == 13) { keyCode = 10; }

    this.eventType = eventtype;
    this.modifiers = modifiers;
    this.keyCode = keyCode;
    this.keyChar = keyChar;
  }

  public void propogate() {
    // Each case builds a fresh event from the same stored modifiers, keyCode and keyChar; the
    // return and the breaks all just leave the switch.
    switch (this.eventType) {
      case DOMKEYPRESS:         
        canvas.domKeyPressPropogator(new com.melralix.event.KeyEvent(canvas, java.awt.event.KeyEvent.KEY_PRESSED, modifiers, keyCode, keyChar));        
        return;
        
      case DOMKEYDOWN:
        canvas.domKeyDownPropogator(new com.melralix.event.KeyEvent(canvas, java.awt.event.KeyEvent.KEY_PRESSED, modifiers, keyCode, keyChar));
        break;
        
      case DOMKEYUP:
        canvas.domKeyUpPropogator(new com.melralix.event.KeyEvent(canvas, java.awt.event.KeyEvent.KEY_RELEASED, modifiers, keyCode, keyChar));
        break;
    }
  }
}
