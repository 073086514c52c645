package com.melralix.event.internal;

/**
 * A helper class used to send events to PromptListeners 
 */
public class PromptManager extends EventListenerManager {
}
