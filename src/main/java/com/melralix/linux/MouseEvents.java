/*
 * Converts a native DOM mouse event into a MouseEvent and passes it to the canvas handler for its
 * type. The constructors store screen coordinates, modifiers and, optionally, a target element.
 * propogate first makes the coordinates relative to the canvas, then picks the handler by
 * eventType.
 */
package com.melralix.linux;

import com.melralix.dom.IElement;
import com.melralix.event.MouseEvent;

import java.awt.Point;

/**
 * Propogates a DOM mouse event to the MozillaBrowserCanvas.
 */
public class MouseEvents extends CanvasThread {

  public final static int DOMCLICK = 1;
  public final static int DOMDBLCLICK = 2;
  public final static int DOMMOUSEDOWN = 3;
  public final static int DOMMOUSEUP = 4;
  public final static int DOMMOUSEMOVE = 7;

  protected int eventType;
  protected int x, y;
  protected int modifiers;
  /**
   * Null when built with the five-argument constructor, and then attached to the events as null.
   */
  protected IElement targetElm;

  public MouseEvents(MozillaBrowserCanvas canvascast, int eventtype, int modifiers, int x, int y) {
    super(canvascast);
    this.eventType = eventtype;
    this.x = x;
    this.y = y;
    this.modifiers = modifiers;
  }

  public MouseEvents(MozillaBrowserCanvas canvascast, int eventtype, int modifiers, int x, int y, IElement targetElm) {
    super(canvascast);
    this.eventType = eventtype;
    this.x = x;
    this.y = y;
    this.modifiers = modifiers;
    this.targetElm = targetElm;

  }

  public void propogate() {
    if (canvas.isShowing()) {
      Point pt = canvas.getLocationOnScreen();
      // make the screen coordinates relative to the canvas
      x = x - (int)pt.getX() + 1;
      y = y - (int)pt.getY() + 1;
    }

    switch(eventType) {
      case DOMCLICK: {
        com.melralix.event.MouseEvent meClick = new com.melralix.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_CLICKED, modifiers, x, y, 1);
        meClick.setTargetElement(targetElm);
        canvas.domClickPropogator(meClick);
        break;
      }
      case DOMDBLCLICK: {
        // The click count of 2 is what separates a double click from the single click above.
        com.melralix.event.MouseEvent meDblClick = new com.melralix.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_CLICKED, modifiers, x, y, 2);
        meDblClick.setTargetElement(targetElm);
        canvas.domDblClickPropogator(meDblClick);
        break;
      }
      case DOMMOUSEDOWN: {
        com.melralix.event.MouseEvent meDownNormal = new com.melralix.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_PRESSED, modifiers, x, y, 1);
        meDownNormal.setTargetElement(targetElm);
        canvas.domMouseDownPropogator(meDownNormal);
        break;

      }
      case DOMMOUSEUP: {
        com.melralix.event.MouseEvent meUpNormal = new com.melralix.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_EXITED, modifiers, x, y, 1);
        meUpNormal.setTargetElement(targetElm);
        canvas.domMouseUpPropogator(meUpNormal);
        break;
      }
      // Move events carry no target element, unlike the other four types.
      case DOMMOUSEMOVE: {
        com.melralix.event.MouseEvent meMoveNormal = new com.melralix.event.MouseEvent(canvas, java.awt.event.MouseEvent.MOUSE_MOVED, modifiers, x, y, 1);
        canvas.domMouseMovePropogator(meMoveNormal);
        break;
      }
      // An unknown eventType dispatches nothing and only prints a message.
      default: {
        System.out.println(decode(""));
        break;
      }
    } // switch
    return;
  }

  /**
   * XORs each character with one of five fixed values picked by its index mod 5, so applying it
   * twice restores the input.
   */
  private static String decode(String s) {
    char[] sca = s.toCharArray();
    int leng = sca.length;
    for (int i = 0; i < leng; i++) {
      char c = sca[i];
      switch (i % 5) {
        case 0: c ^= 19; break; 
        case 1: c ^= 83; break; 
        case 2: c ^= 24; break; 
        case 3: c ^= 23; break;
        default: c ^= 51; break;
      }
      sca[i] = c;
    }
    return new String(sca);
  }    
}
