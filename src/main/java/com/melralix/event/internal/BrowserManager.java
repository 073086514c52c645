package com.melralix.event.internal;

/**
 * Holds BrowserListener instances. Each browser event type is sent through its own functor.
 */
public class BrowserManager extends EventListenerManager
{
}
