/*
 * Supplies the Functors that route a BrowserEvent to a single BrowserListener callback each:
 * before-navigate, load intercept, link change, cancelled navigation, title change and URL change.
 * A caller picks one of these inner classes and passes it, with the event, to the inherited
 * propogate, which applies it to each registered listener. They are non-static inner classes, so
 * each instance is created from a BrowserManager.
 */
package com.melralix.event.internal;

import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;
import java.util.EventListener;
import java.util.EventObject;

public class BrowserManager extends EventListenerManager
{

	public class BeforeNavigate implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((BrowserListener) listener).onBeforeNavigate((BrowserEvent) e);
		}
	}

	public class BlockLoad implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((BrowserListener) listener).onLoadIntercept((BrowserEvent) e);
		}
	}

	public class LinkChange implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((BrowserListener) listener).onLinkChange((BrowserEvent) e);
		}
	}

	public class NavigationCanceled implements Functor
	{
		public void propogate(EventListener listener, EventObject event)
		{
			((BrowserListener) listener).onNavigationCancelled((BrowserEvent) event);
		}
	}

	public class TitleChange implements Functor
	{
		public void propogate(EventListener listener, EventObject event)
		{
			((BrowserListener) listener).onTitleChange((BrowserEvent) event);
		}
	}

	public class URLChange implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((BrowserListener) listener).onURLChange((BrowserEvent) e);
		}
	}
}
