package com.melralix.event.internal;

import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Maps the BlockLoad event to onLoadIntercept. A listener that is not a BrowserListener throws
 * ClassCastException.
 */
public class BrowserManager$BlockLoad implements EventListenerManager$Functor
{
	final BrowserManager owner;

	public BrowserManager$BlockLoad(BrowserManager _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject e)
	{
		((BrowserListener) listener).onLoadIntercept((BrowserEvent) e);
	}
}
