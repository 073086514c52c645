/*
 * Supplies Functors that each cast the listener to DOMListener and the event to DOMEvent, then
 * call one callback: button click, checkbox checked or unchecked, input text change, or radio
 * selection. A functor passed with an event to the inherited propogate is applied to each
 * registered listener. A listener of another type in the list fails the cast.
 */
package com.melralix.event.internal;

import com.melralix.event.DOMEvent;
import com.melralix.event.DOMListener;
import java.util.EventListener;
import java.util.EventObject;

public class DOMManager2 extends EventListenerManager
{

	public class ButtonClicked implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((DOMListener) listener).onButtonClicked((DOMEvent) e);
		}
	}

	public class CheckBoxChecked implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((DOMListener) listener).onCheckBoxChecked((DOMEvent) e);
		}
	}

	public class CheckBoxUnchecked implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((DOMListener) listener).onCheckBoxUnchecked((DOMEvent) e);
		}
	}

	public class InputTextChanged implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((DOMListener) listener).onInputTextChanged((DOMEvent) e);
		}
	}

	public class RadioSelected implements Functor
	{
		public void propogate(EventListener listener, EventObject e)
		{
			((DOMListener) listener).onRadioSelected((DOMEvent) e);
		}
	}
}
