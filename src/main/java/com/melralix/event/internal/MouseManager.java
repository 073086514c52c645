package com.melralix.event.internal;

public class MouseManager extends EventListenerManager {
}
