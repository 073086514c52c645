/*
 * Provides three Functors that the inherited propogate applies to each registered listener,
 * delivering a KeyEvent to onKeyDown, onKeyPress or onKeyUp. Each functor casts both the listener
 * and the event, so only KeyListener and KeyEvent objects can pass through.
 */
package com.melralix.event.internal;

import com.melralix.event.KeyEvent;
import com.melralix.event.KeyListener;
import java.util.EventListener;
import java.util.EventObject;

public class KeyManager extends EventListenerManager
{

	public class OnKeyDown implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((KeyListener) listener).onKeyDown((KeyEvent) e);
		}
	}

	public class OnKeyPress implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((KeyListener) listener).onKeyPress((KeyEvent) e);
		}
	}

	public class OnKeyUp implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((KeyListener) listener).onKeyUp((KeyEvent) e);
		}
	}
}
