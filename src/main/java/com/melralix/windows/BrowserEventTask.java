/*
 * Base Runnable for event tasks: run calls the subclass's propogate and then drops the canvas
 * reference, so each instance is meant to run once.
 */
package com.melralix.windows;

abstract class BrowserEventTask implements Runnable {

    NativeBrowserCanvas canvas;

    public BrowserEventTask(NativeBrowserCanvas cvs) {
        canvas = cvs;
    }

    public abstract void propogate();

    public void run() {
        propogate();
        canvas = null;
    }

}
