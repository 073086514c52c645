package com.melralix.windows;

class KeyEventDispatcher extends EventDispatcher {

    public KeyEventDispatcher() {
    }

}
