package com.melralix.event.internal;

import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls onTitleChange. The cast throws ClassCastException for any other listener or event type.
 */
public class BrowserManager$TitleChange implements EventListenerManager$Functor
{
	final BrowserManager owner;

	public BrowserManager$TitleChange(BrowserManager _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject event)
	{
		((BrowserListener) listener).onTitleChange((BrowserEvent) event);
	}
}
