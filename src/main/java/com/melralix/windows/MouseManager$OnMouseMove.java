/*
 * EventPropagator for the mouse-move case, built around a MouseEventDispatcher.
 */
package com.melralix.windows;

import java.util.EventListener;
import java.util.EventObject;

public class MouseManager$OnMouseMove
  implements EventPropagator
{
  final MouseEventDispatcher manager;

  public MouseManager$OnMouseMove(MouseEventDispatcher  mouseEventDispatcher)
  {
    this.manager = mouseEventDispatcher;
  }

  /**
   * Leaves both arguments untouched, so no listener callback runs and no cast is attempted.
   */
  public void propogate(EventListener eventlistener, EventObject eventobject)
  {
  }
}
