/*
 * EventPropagator that casts a listener to PrintListener and the event to PrintEvent, then calls
 * onStatusChange; a listener or event of another type raises ClassCastException.
 */
package com.melralix.windows;

import com.melralix.event.PrintEvent;
import com.melralix.event.PrintListener;

import java.util.EventListener;
import java.util.EventObject;

public class PrintManager$StatusChange implements EventPropagator
{
	final PrintStatusDispatcher dispatcher;
	
	public PrintManager$StatusChange(PrintStatusDispatcher d)
	{
		dispatcher = d;	
	}
	
	public void propogate(EventListener listener, EventObject event)
	{
		PrintListener printlistener = (PrintListener)listener;
		
		printlistener.onStatusChange((PrintEvent)event);
	}
}
