package com.melralix.windows;

import com.melralix.event.DOMEvent;
import com.melralix.event.DOMListener;

import java.util.EventListener;
import java.util.EventObject;

public class DomManager$CheckBoxUnchecked
  implements EventPropagator
{
  final NavigationEventDispatcher manager;

  public DomManager$CheckBoxUnchecked(NavigationEventDispatcher  navigationEventDispatcher)
  {
    this.manager = navigationEventDispatcher;
  }

  public void propogate(EventListener arg1, EventObject arg2)
  {
    ((DOMListener)arg1).onCheckBoxUnchecked((DOMEvent)arg2);
  }
}
