/*
 * Delivers a BrowserEvent to a BrowserListener's onBeforeNavigate callback, acting as the
 * EventPropagator built around a BrowserEventDispatcher.
 */
package com.melralix.windows;

import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

public class BrowserManager$BeforeNavigate
  implements EventPropagator
{
  final BrowserEventDispatcher manager;

  public BrowserManager$BeforeNavigate(BrowserEventDispatcher  browserEventDispatcher)
  {
    this.manager = browserEventDispatcher;
  }

  /**
   * Both casts throw ClassCastException if the listener or event is of another type.
   */
  public void propogate(EventListener arg1, EventObject arg2)
  {
    ((BrowserListener)arg1).onBeforeNavigate((BrowserEvent)arg2);
  }
}
