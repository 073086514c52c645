/*
 * Delivers a KeyEvent to a KeyListener's onKeyPress callback, built around a KeyEventDispatcher.
 */
package com.melralix.windows;

import com.melralix.event.KeyEvent;
import com.melralix.event.KeyListener;

import java.util.EventListener;
import java.util.EventObject;

public class KeyManager$OnKeyPress
  implements EventPropagator
{
  final KeyEventDispatcher manager;

  public KeyManager$OnKeyPress(KeyEventDispatcher  keyEventDispatcher)
  {
    this.manager = keyEventDispatcher;
  }

  /**
   * The casts throw ClassCastException unless given a KeyListener and a KeyEvent.
   */
  public void propogate(EventListener arg1, EventObject arg2)
  {
    ((KeyListener)arg1).onKeyPress((KeyEvent)arg2);
  }
}
