/*
 * Adapts generic listener dispatch to mouse callbacks: each inner Functor casts the EventListener
 * to MouseListener and the EventObject to MouseEvent, then calls one handler, so the caller picks
 * the callback by choosing which Functor to pass.
 */
package com.melralix.event.internal;

import com.melralix.event.MouseEvent;
import com.melralix.event.MouseListener;
import java.util.EventListener;
import java.util.EventObject;

public class MouseManager extends EventListenerManager {

	/**
	 * A specific implementation for MouseListeners
	 */
	public class OnClick implements Functor {
		/**
		 * Both casts throw ClassCastException if a non-mouse listener or event reaches this
		 * method.
		 */
		public void propogate(EventListener listener, EventObject event) {
			((MouseListener)listener).onClick((MouseEvent)event);			
		}		

	}

	/**
	 * A specific implementation for MouseListeners
	 */
	public class OnDoubleClick implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((MouseListener)listener).onDoubleClick((MouseEvent)event);			
		}		

	}

	/**
	 * A specific implementation for MouseListeners
	 */
	public class OnMouseDown implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((MouseListener)listener).onMouseDown((MouseEvent)event);
		}

	}

	/**
	 * A specific implementation for MouseListeners
	 */
	public class OnMouseUp implements Functor {
		public void propogate(EventListener listener, EventObject event) {
			((MouseListener)listener).onMouseUp((MouseEvent)event);
		}

	}
}
