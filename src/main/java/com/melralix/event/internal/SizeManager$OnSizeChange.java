package com.melralix.event.internal;

import com.melralix.event.SizeEvent;
import com.melralix.event.SizeListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * A specific implementation for SizeListeners
 */
public class SizeManager$OnSizeChange implements EventListenerManager$Functor {

	final SizeManager owner;

	public SizeManager$OnSizeChange(SizeManager attr) {
		this.owner = attr;
	}

	public void propogate(EventListener listener, EventObject event) {
		((SizeListener)listener).onSizeChange((SizeEvent)event);
	}

}
