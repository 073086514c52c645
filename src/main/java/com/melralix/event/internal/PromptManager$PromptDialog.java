package com.melralix.event.internal;

import com.melralix.event.PromptEvent;
import com.melralix.event.PromptListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * A specific implementation for PromptListeners
 */
public class PromptManager$PromptDialog implements EventListenerManager$Functor {

	final PromptManager owner;

	public PromptManager$PromptDialog(PromptManager attr) {
		this.owner = attr;
	}

	public void propogate(EventListener listener, EventObject event) {
		((PromptListener)listener).onPromptDialog((PromptEvent)event);
	}

}
