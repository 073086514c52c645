package com.melralix.event.internal;

import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls onURLChange. The casts assume a BrowserListener and a BrowserEvent, or they throw
 * ClassCastException.
 */
public class BrowserManager$URLChange implements EventListenerManager$Functor
{
	final BrowserManager owner;

	public BrowserManager$URLChange(BrowserManager _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject e)
	{
		((BrowserListener) listener).onURLChange((BrowserEvent) e);
	}
}
