/*
 * Adds nothing to EventDispatcher; the canvas keeps its browser listeners here.
 */
package com.melralix.windows;

class BrowserEventDispatcher extends EventDispatcher {

    public BrowserEventDispatcher() {
    }

}
