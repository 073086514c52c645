package com.melralix.windows;

class NetworkResponseDispatcher extends EventDispatcher {

    public NetworkResponseDispatcher() {
    }

}
