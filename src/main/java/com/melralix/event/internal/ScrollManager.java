package com.melralix.event.internal;

/**
 * A helper class used to send events to ScrollListeners
 */
public class ScrollManager extends EventListenerManager {
}
