package com.melralix.event.internal;

import com.melralix.event.MouseEvent;
import com.melralix.event.MouseListener;

import java.util.EventListener;
import java.util.EventObject;

/**
 * A specific implementation for MouseListeners
 */
public class MouseManager$OnClick implements EventListenerManager$Functor {

	final MouseManager owner;

	public MouseManager$OnClick(MouseManager attr) {
		this.owner = attr;
	}

	public void propogate(EventListener listener, EventObject event) {
		((MouseListener)listener).onClick((MouseEvent)event);			
	}		

}
