/*
 * EventPropagator that casts a listener to WindowListener and the event to WindowEvent, then calls
 * onWindowDestroy; a listener or event of another type raises ClassCastException.
 */
package com.melralix.windows;

import com.melralix.event.WindowEvent;
import com.melralix.event.WindowListener;

import java.util.EventListener;
import java.util.EventObject;

public class WindowManager$WindowDestroy implements EventPropagator {

    final WindowEventDispatcher dispatcher;

    public WindowManager$WindowDestroy(WindowEventDispatcher d) {
        dispatcher = d;
    }

	public void propogate(EventListener listener, EventObject event)
    {
		((WindowListener) listener).onWindowDestroy((WindowEvent) event);
    }
}
