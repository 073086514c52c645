package com.melralix.event.internal;

import com.melralix.event.PromptEvent;
import com.melralix.event.PromptListener;
import java.util.EventListener;
import java.util.EventObject;

/**
 * A helper class used to send events to PromptListeners 
 */
public class PromptManager extends EventListenerManager {

	/**
	 * A specific implementation for PromptListeners
	 */
	public class PromptDialog implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((PromptListener)listener).onPromptDialog((PromptEvent)event);
		}

	}
}
