/*
 * Holds listeners in a Vector and delivers an event to each of them through a Functor, which picks
 * the listener method to call. propogate clones the list under its lock and iterates over the
 * copy. Listeners added or removed during delivery therefore take effect from the next event.
 */
package com.melralix.event.internal;

import com.melralix.linux.MozillaBrowserCanvas;

import java.util.EventListener;
import java.util.EventObject;
import java.util.Iterator;
import java.util.Vector;

public abstract class EventListenerManager
{
	protected Vector listeners;

	public static boolean dispatching = false;

	public EventListenerManager()
	{
		listeners = new Vector();
	}

	public synchronized void addListener(EventListener listener)
	{
		if (listener != null)
		{
			listeners.add(listener);
		}
	}

	public synchronized void removeListener(EventListener listener)
	{
		if (listener != null)
		{
			listeners.removeElement(listener);
		}
	}

	public synchronized boolean noListeners()
	{
		return listeners.isEmpty();
	}

	public void propogate(Functor functor, EventObject e)
	{
		Vector clone;

		boolean wasDispatching = dispatching;

		synchronized (listeners)
		{
			clone = (Vector) listeners.clone();
		}

		if (!clone.isEmpty())
		{
			// Starting at 1 runs the loop body once before hasNext is checked. This is safe
			// because the copy is non-empty at this point.
			int i = 1;

			Iterator iterator = clone.iterator();

			if (wasDispatching)
			{
				i = 0;

				MozillaBrowserCanvas.alternateEventMode = !MozillaBrowserCanvas.alternateEventMode;
			}

			while (i != 0 || iterator.hasNext())
			{
				i = 0;

				functor.propogate((EventListener) iterator.next(), e);
			}
		}
	}

	/**
	 * 处理向接收类传送事件的Functor接口
	 */
	public interface Functor
	{
		/**
		 * 将观察类中发生的事情向接收类传递
		 * 
		 * @param l 通知相应的接收类
		 * @param e 通知接收类产生的事件
		 */
		public void propogate(EventListener l, EventObject e);
	}
}
