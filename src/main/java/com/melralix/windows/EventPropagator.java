/*
 * Strategy an EventDispatcher uses to deliver one event to one listener by calling a specific
 * listener method.
 */
package com.melralix.windows;

import java.util.EventListener;
import java.util.EventObject;

interface EventPropagator {

    public abstract void propogate(EventListener eventlistener, EventObject eventobject);
}
