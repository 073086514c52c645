package com.melralix.event.internal;

import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls onLinkChange. Both casts assume a BrowserListener and a BrowserEvent, or they throw
 * ClassCastException.
 */
public class BrowserManager$LinkChange implements EventListenerManager$Functor
{
	final BrowserManager owner;

	public BrowserManager$LinkChange(BrowserManager _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject e)
	{
		((BrowserListener) listener).onLinkChange((BrowserEvent) e);
	}
}
