/*
 * Keeps a list of listeners and hands an event to each of them through an EventPropagator, which
 * decides which listener method gets called.
 */
package com.melralix.windows;

import java.util.EventListener;
import java.util.EventObject;
import java.util.Iterator;
import java.util.Vector;

abstract class EventDispatcher {

    protected Vector listeners;

    public EventDispatcher() {
        listeners = new Vector();
    }

    public synchronized void addListener(EventListener eventlistener) {
        // Null listeners are ignored; a listener added twice is kept twice and is notified twice
        // per event.
        if (eventlistener == null) {
            return;
        } else {
            listeners.add(eventlistener);
            return;
        }
    }

    public synchronized void removeListener(EventListener eventlistener) {
        if (eventlistener == null) {
            return;
        } else {
            // removeElement drops only the first matching entry, so a listener added twice needs
            // two removals.
            listeners.removeElement(eventlistener);
            return;
        }
    }

    public void propogate(EventPropagator eventpropagator, EventObject eventobject)
    {
        Vector vector = null;
        // The copy is taken under the vector's own monitor, which Vector's add and removeElement
        // also hold. Delivery therefore walks a fixed snapshot, and listeners added or removed
        // meanwhile affect only later events.
        synchronized (listeners) {
            vector = (Vector) listeners.clone();
        }
        if (vector.isEmpty()) {
            return;
        }
        for (Iterator iterator = vector.iterator(); iterator.hasNext();) {
            EventListener eventlistener = (EventListener) iterator.next();
            eventpropagator.propogate(eventlistener, eventobject);
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public Vector getListeners() {
        return listeners;
    }

}
