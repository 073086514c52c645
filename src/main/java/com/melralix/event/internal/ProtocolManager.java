/*
 * Routes protocol open events to a single listener per protocol string, kept in a map that
 * addListener fills and onOpen reads.
 */
package com.melralix.event.internal;

import com.melralix.event.ProtocolEvent;
import com.melralix.event.ProtocolListener;
import com.melralix.linux.MozillaBrowserCanvas;

import java.util.HashMap;

/**
 * A helper class used to send events to ProtocolListeners 
 */
public class ProtocolManager {

	HashMap listeners;

	public ProtocolManager() {
		boolean oldDispatchMode = EventListenerManager.dispatching;
		listeners = new HashMap();
		// When alternateEventMode is set, the shared static dispatching flag is inverted from its
		// value on entry.
		if (MozillaBrowserCanvas.alternateEventMode) {
			EventListenerManager.dispatching = !oldDispatchMode;
		}
	}

	public void addListener(String protocol, ProtocolListener listener) {
		// A later listener for the same protocol replaces the earlier one.
		listeners.put(protocol, listener);
	}

	/**
	 * An unregistered protocol yields null from the map, so this call throws NullPointerException.
	 */
	public void onOpen(String protocol, ProtocolEvent event) {
		((ProtocolListener)listeners.get(protocol)).onOpen(event);
	}

}
