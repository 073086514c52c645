package com.melralix.event.internal;

import com.melralix.event.SizeEvent;
import com.melralix.event.SizeListener;
import java.util.EventListener;
import java.util.EventObject;

/**
 * A helper class used to send events to SizeListeners 
 */
public class SizeManager extends EventListenerManager {

	/**
	 * A specific implementation for SizeListeners
	 */
	public class OnSizeChange implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((SizeListener)listener).onSizeChange((SizeEvent)event);
		}

	}
}
