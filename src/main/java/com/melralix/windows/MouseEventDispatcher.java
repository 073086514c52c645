/*
 * Adds nothing to EventDispatcher; the canvas keeps its mouse listeners here.
 */
package com.melralix.windows;

class MouseEventDispatcher extends EventDispatcher {

    public MouseEventDispatcher() {
    }

}
