package com.melralix.event.internal;

/**
 * A helper class used to send events to NetworkListeners 
 */
public class NetworkManager extends EventListenerManager {
}
