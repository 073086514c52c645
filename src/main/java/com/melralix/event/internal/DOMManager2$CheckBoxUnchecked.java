package com.melralix.event.internal;

import com.melralix.event.DOMEvent;
import com.melralix.event.DOMListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls onCheckBoxUnchecked. The cast throws ClassCastException if the event is not a DOMEvent.
 */
public class DOMManager2$CheckBoxUnchecked implements EventListenerManager$Functor
{
	final DOMManager2 owner;

	public DOMManager2$CheckBoxUnchecked(DOMManager2 _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject e)
	{
		((DOMListener) listener).onCheckBoxUnchecked((DOMEvent) e);
	}
}
