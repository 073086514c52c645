package com.melralix.event.internal;

import com.melralix.event.KeyEvent;
import com.melralix.event.KeyListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls onKeyDown. The cast throws ClassCastException if the event is not a KeyEvent.
 */
public class KeyManager$OnKeyDown implements EventListenerManager$Functor
{
	final KeyManager owner;

	public KeyManager$OnKeyDown(KeyManager _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject e)
	{
		((KeyListener) listener).onKeyDown((KeyEvent) e);
	}
}
