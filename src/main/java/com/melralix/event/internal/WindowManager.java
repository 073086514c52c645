package com.melralix.event.internal;

import com.melralix.event.WindowEvent;
import com.melralix.event.WindowListener;
import java.util.EventListener;
import java.util.EventObject;

/**
 * A helper class used to send events to WindowListeners 
 */
public class WindowManager extends EventListenerManager {

	/**
	 * A specific implementation for WindowListeners
	 */
	public class NewWindow implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((WindowListener)listener).onNewWindow((WindowEvent)event);
		}		

	}

	/**
	 * A specific implementation for WindowListeners
	 */
	public class WindowDestroy implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((WindowListener)listener).onWindowDestroy((WindowEvent)event);
		}		

	}

	/**
	 * A specific implementation for WindowListeners
	 */
	public class WindowResize implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((WindowListener)listener).onWindowResize((WindowEvent)event);
		}		

	}
}
