package com.melralix.linux;

abstract class CanvasThread extends Thread {
	MozillaBrowserCanvas canvas;
	
	/**
	 * constructor.
	 */
	public CanvasThread(MozillaBrowserCanvas canvas) {
		this.canvas = canvas;
		}
	/**
	 * Runs the event propagation on this thread.
	 */
	public void run() {
		propogate();
		}
	
	public abstract void propogate();

}
