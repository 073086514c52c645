package com.melralix.event.internal;

import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls onBeforeNavigate. The cast throws ClassCastException if the listener or event is of
 * another type.
 */
public class BrowserManager$BeforeNavigate implements EventListenerManager$Functor
{
	/**
	 * Kept from construction but not used in propogate.
	 */
	final BrowserManager owner;

	public BrowserManager$BeforeNavigate(BrowserManager _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject e)
	{
		((BrowserListener) listener).onBeforeNavigate((BrowserEvent) e);
	}
}
