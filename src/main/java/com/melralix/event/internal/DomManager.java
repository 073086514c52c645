package com.melralix.event.internal;

/**
 * Holds DOMListener instances. It has the same functor set as DOMManager2.
 */
public class DomManager extends EventListenerManager
{
}
