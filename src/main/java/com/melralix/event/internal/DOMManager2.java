package com.melralix.event.internal;

/**
 * Holds DOMListener instances. It has the same functor set as DomManager.
 */
public class DOMManager2 extends EventListenerManager
{
}
