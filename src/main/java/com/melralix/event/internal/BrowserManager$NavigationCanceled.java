package com.melralix.event.internal;

import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls onNavigationCancelled. The cast fails with ClassCastException if the event is not a
 * BrowserEvent.
 */
public class BrowserManager$NavigationCanceled implements EventListenerManager$Functor
{
	final BrowserManager owner;

	public BrowserManager$NavigationCanceled(BrowserManager _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject event)
	{
		((BrowserListener) listener).onNavigationCancelled((BrowserEvent) event);
	}
}
