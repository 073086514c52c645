/*
 * Routes DOMEvents to DOMListener callbacks through five Functors, with the same mapping as
 * DOMManager2: button clicked, checkbox checked, checkbox unchecked, input text changed and radio
 * selected. Each functor casts both of its arguments. Registering a listener of another type
 * therefore makes the inherited propogate throw ClassCastException at delivery.
 */
package com.melralix.event.internal;

import com.melralix.event.DOMEvent;
import com.melralix.event.DOMListener;
import java.util.EventListener;
import java.util.EventObject;

public class DomManager extends EventListenerManager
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
