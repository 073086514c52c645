/*
 * Delivers a DOMEvent to a DOMListener's onInputTextChanged callback, built around a
 * ContextMenuEventDispatcher.
 */
package com.melralix.windows;

import com.melralix.event.DOMEvent;
import com.melralix.event.DOMListener;

import java.util.EventListener;
import java.util.EventObject;

public class DOMManager2$InputTextChanged
  implements EventPropagator
{
  final ContextMenuEventDispatcher manager;

  public DOMManager2$InputTextChanged(ContextMenuEventDispatcher  contextMenuEventDispatcher)
  {
    this.manager = contextMenuEventDispatcher;
  }

  /**
   * The casts throw ClassCastException unless the pair is a DOMListener and a DOMEvent.
   */
  public void propogate(EventListener arg1, EventObject arg2)
  {
    ((DOMListener)arg1).onInputTextChanged((DOMEvent)arg2);
  }
}
