package com.melralix.event.internal;

import com.melralix.event.NetworkEvent;
import com.melralix.event.NetworkListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * A specific implementation for NetworkListeners
 */
public class NetworkManager$NetworkStatus implements EventListenerManager$Functor {

	final NetworkManager owner;

	public NetworkManager$NetworkStatus(NetworkManager attr) {
		this.owner = attr;
	}

	public void propogate(EventListener listener, EventObject event) {
		((NetworkListener)listener).onNetworkStatus((NetworkEvent)event);
	}		

}
