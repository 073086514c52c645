package com.melralix.event.internal;

import com.melralix.event.DOMEvent;
import com.melralix.event.DOMListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls onButtonClicked. A listener that is not a DOMListener throws ClassCastException.
 */
public class DomManager$ButtonClicked implements EventListenerManager$Functor
{
	final DomManager owner;

	public DomManager$ButtonClicked(DomManager _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject e)
	{
		((DOMListener) listener).onButtonClicked((DOMEvent) e);
	}
}
