/*
 * Delivers a MouseEvent to a MouseListener's onClick callback, built around a
 * MouseEventDispatcher.
 */
package com.melralix.windows;

import com.melralix.event.MouseEvent;
import com.melralix.event.MouseListener;

import java.util.EventListener;
import java.util.EventObject;

public class MouseManager$OnClick
  implements EventPropagator
{
  final MouseEventDispatcher manager;

  public MouseManager$OnClick(MouseEventDispatcher  mouseEventDispatcher)
  {
    this.manager = mouseEventDispatcher;
  }

  /**
   * The casts throw ClassCastException unless given a MouseListener and a MouseEvent.
   */
  public void propogate(EventListener arg1, EventObject arg2)
  {
    ((MouseListener)arg1).onClick((MouseEvent)arg2);
  }
}
