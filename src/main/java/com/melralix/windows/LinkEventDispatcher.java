package com.melralix.windows;

class LinkEventDispatcher extends EventDispatcher {

    public LinkEventDispatcher() {
    }

}
