package com.melralix.event.internal;

import com.melralix.event.NetworkEvent;
import com.melralix.event.NetworkListener;
import java.util.EventListener;
import java.util.EventObject;

/**
 * A helper class used to send events to NetworkListeners 
 */
public class NetworkManager extends EventListenerManager {

	/**
	 * A specific implementation for NetworkListeners
	 */
	public class DocumentLoad implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((NetworkListener)listener).onDocumentLoad((NetworkEvent)event);
		}		

	}

	/**
	 * A specific implementation for NetworkListeners
	 */
	public class DocumentStop implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((NetworkListener)listener).onDocumentComplete((NetworkEvent)event);
		}		

	}

	/**
	 * A specific implementation for NetworkListeners
	 */
	public class NetworkError implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((NetworkListener)listener).onNetworkError((NetworkEvent)event);
		}		

	}

	/**
	 * A specific implementation for NetworkListeners
	 */
	public class NetworkHttpInterceptHeaders implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((NetworkListener)listener).onHTTPInterceptHeaders((NetworkEvent)event);
		}		

	}

	/**
	 * A specific implementation for NetworkListeners
	 */
	public class NetworkHttpResponse implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((NetworkListener)listener).onHTTPResponse((NetworkEvent)event);
		}		

	}

	/**
	 * A specific implementation for NetworkListeners
	 */
	public class NetworkStatus implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((NetworkListener)listener).onNetworkStatus((NetworkEvent)event);
		}		

	}

	/**
	 * A specific implementation for NetworkListeners
	 */
	public class ProgressChange implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((NetworkListener)listener).onProgressChange((NetworkEvent)event);
		}		

	}
}
