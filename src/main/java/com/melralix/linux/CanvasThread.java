package com.melralix.linux;

abstract class CanvasThread extends Thread {
	MozillaBrowserCanvas canvas;
	
	/**
	 * constructor.
	 */
	public CanvasThread(MozillaBrowserCanvas globalinstance) {
		this.canvas = globalinstance;
		}
	/**
	 * Runs the event propagation on this thread.
	 */
	public void run() {
		propogate();
		}
	
	public abstract void propogate();

}
