/*
 * Concrete EventDispatcher that adds nothing, so each instance keeps its own separate listener
 * list and delivery.
 */
package com.melralix.windows;

class ContextMenuEventDispatcher extends EventDispatcher {

    public ContextMenuEventDispatcher() {
    }
}
