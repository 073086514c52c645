package com.melralix.event.internal;

import com.melralix.event.KeyEvent;
import com.melralix.event.KeyListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls onKeyUp. The cast throws ClassCastException if the event is not a KeyEvent.
 */
public class KeyManager$OnKeyUp implements EventListenerManager$Functor
{
	final KeyManager owner;

	public KeyManager$OnKeyUp(KeyManager _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject e)
	{
		((KeyListener) listener).onKeyUp((KeyEvent) e);
	}
}
