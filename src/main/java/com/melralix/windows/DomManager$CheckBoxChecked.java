/*
 * Delivers a DOMEvent to a DOMListener's onCheckBoxChecked callback, built around a
 * DOMEventDispatcher.
 */
package com.melralix.windows;

import com.melralix.event.DOMEvent;
import com.melralix.event.DOMListener;

import java.util.EventListener;
import java.util.EventObject;

public class DomManager$CheckBoxChecked
  implements EventPropagator
{
  final DOMEventDispatcher manager;

  public DomManager$CheckBoxChecked(DOMEventDispatcher  domEventDispatcher)
  {
    this.manager = domEventDispatcher;
  }

  /**
   * The casts throw ClassCastException unless the pair is a DOMListener and a DOMEvent.
   */
  public void propogate(EventListener arg1, EventObject arg2)
  {
    ((DOMListener)arg1).onCheckBoxChecked((DOMEvent)arg2);
  }
}
