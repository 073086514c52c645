package com.melralix.event.internal;

/**
 * A helper class used to send events to SizeListeners 
 */
public class SizeManager extends EventListenerManager {
}
