package com.melralix.windows;

class DOMEventDispatcher extends EventDispatcher {

    public DOMEventDispatcher() {
    }
}
