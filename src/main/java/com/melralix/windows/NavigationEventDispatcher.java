package com.melralix.windows;

class NavigationEventDispatcher extends EventDispatcher {

    public NavigationEventDispatcher() {
    }
}
