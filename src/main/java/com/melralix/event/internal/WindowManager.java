package com.melralix.event.internal;

/**
 * A helper class used to send events to WindowListeners 
 */
public class WindowManager extends EventListenerManager {
}
