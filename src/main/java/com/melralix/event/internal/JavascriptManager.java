/*
 * Provides two Functors for the inherited propogate. One delivers a JavascriptEvent to
 * onJavascriptDialog and the other to onJavascriptStatusChange, each casting the registered
 * listener to JavascriptListener.
 */
package com.melralix.event.internal;

import com.melralix.event.JavascriptEvent;
import com.melralix.event.JavascriptListener;
import java.util.EventListener;
import java.util.EventObject;

public class JavascriptManager extends EventListenerManager
{

	public class JavascriptDialog implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((JavascriptListener) listener).onJavascriptDialog((JavascriptEvent) e);
		}
	}

	public class StatusChange implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((JavascriptListener) listener)
					.onJavascriptStatusChange((JavascriptEvent) e);
		}
	}
}
