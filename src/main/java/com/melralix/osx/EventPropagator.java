/*
 * Base for one-shot event carriers; run calls propogate, so starting one as a thread delivers its
 * event asynchronously.
 */
package com.melralix.osx;

abstract class EventPropagator extends Thread {

    NativeBrowserCanvas canvas;


    public abstract void propogate();

    public EventPropagator(NativeBrowserCanvas canvas) {
        this.canvas = canvas;
    }


    public void run() {
        this.propogate();
    }
}
