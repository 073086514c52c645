package com.melralix.event.internal;

import com.melralix.event.WindowEvent;
import com.melralix.event.WindowListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * A specific implementation for WindowListeners
 */
public class WindowManager$WindowResize implements EventListenerManager$Functor {

	final WindowManager owner; 

	public WindowManager$WindowResize(WindowManager attr) {
		this.owner = attr;
	}

	public void propogate(EventListener listener, EventObject event) {
		((WindowListener)listener).onWindowResize((WindowEvent)event);
	}		

}
