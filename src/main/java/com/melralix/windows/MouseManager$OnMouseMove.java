package com.melralix.windows;

import java.util.EventListener;
import java.util.EventObject;

public class MouseManager$OnMouseMove
  implements EventPropagator
{
  final LinkEventDispatcher manager;

  public MouseManager$OnMouseMove(LinkEventDispatcher  linkEventDispatcher)
  {
    this.manager = linkEventDispatcher;
  }

  public void propogate(EventListener eventlistener, EventObject eventobject)
  {
  }
}
