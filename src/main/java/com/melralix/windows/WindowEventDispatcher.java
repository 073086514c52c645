package com.melralix.windows;

class WindowEventDispatcher extends EventDispatcher {

    public WindowEventDispatcher() {
    }

}
