package com.melralix.event.internal;

import com.melralix.event.JavascriptEvent;
import com.melralix.event.JavascriptListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * Calls onJavascriptDialog. The casts assume a JavascriptListener and a JavascriptEvent, or they
 * throw ClassCastException.
 */
public class JavascriptManager$JavascriptDialog implements EventListenerManager$Functor
{
	final JavascriptManager owner;

	public JavascriptManager$JavascriptDialog(JavascriptManager _owner)
	{
		owner = _owner;
	}

	public void propogate(EventListener listener, EventObject e)
	{
		((JavascriptListener) listener).onJavascriptDialog((JavascriptEvent) e);
	}
}
