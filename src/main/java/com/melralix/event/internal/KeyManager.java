package com.melralix.event.internal;

/**
 * Holds KeyListener instances. There is one functor each for key down, key press and key up.
 */
public class KeyManager extends EventListenerManager
{
}
