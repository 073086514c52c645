package com.melralix.event.internal;

/**
 * Holds JavascriptListener instances, used for dialog and status events.
 */
public class JavascriptManager extends EventListenerManager
{
}
