package com.melralix.windows;

class PrintStatusDispatcher extends EventDispatcher {

    public PrintStatusDispatcher() {
    }

}
