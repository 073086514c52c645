package com.melralix.event.internal;

import com.melralix.event.ScrollEvent;
import com.melralix.event.ScrollPositionListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * A specific implementation for ScrollPositionListeners
 */
public class ScrollManager$OnScrollPositionChange implements EventListenerManager$Functor {

	final ScrollManager owner;

	public ScrollManager$OnScrollPositionChange(ScrollManager attr) {
		this.owner = attr;
	}

	public void propogate(EventListener listener, EventObject event) {
		((ScrollPositionListener)listener).onScrollPositionChange((ScrollEvent)event);
	}

}
