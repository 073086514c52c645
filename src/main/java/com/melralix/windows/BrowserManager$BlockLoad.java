package com.melralix.windows;

import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

public class BrowserManager$BlockLoad
  implements EventPropagator
{
  final DOMEventDispatcher manager;

  public BrowserManager$BlockLoad(DOMEventDispatcher  domEventDispatcher)
  {
    this.manager = domEventDispatcher;
  }

  public void propogate(EventListener arg1, EventObject arg2)
  {
    ((BrowserListener)arg1).onLoadIntercept((BrowserEvent)arg2);
  }
}
