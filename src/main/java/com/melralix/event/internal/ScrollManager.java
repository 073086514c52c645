package com.melralix.event.internal;

import com.melralix.event.ScrollEvent;
import com.melralix.event.ScrollPositionListener;
import java.util.EventListener;
import java.util.EventObject;

/**
 * A helper class used to send events to ScrollListeners
 */
public class ScrollManager extends EventListenerManager {

	/**
	 * A specific implementation for ScrollPositionListeners
	 */
	public class OnScrollPositionChange implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((ScrollPositionListener)listener).onScrollPositionChange((ScrollEvent)event);
		}

	}
}
