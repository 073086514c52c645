/*
 * Base for canvas-bound tasks whose task method reports success as a boolean; getName returns the
 * runtime subclass's fully qualified class name.
 */
package com.melralix.windows;

abstract class BrowserTask {

	NativeBrowserCanvas canvas;

	public BrowserTask(NativeBrowserCanvas cvs) {
		canvas = cvs;
	}

	public String getName() {
		return getClass().getName();
	}

	public abstract boolean task();
}
