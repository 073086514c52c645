/*
 * Window adapter holding a browser canvas; its windowClosing is empty, so closing the window
 * triggers no action from this listener.
 */
package com.melralix.windows;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class CanvasWindowCloseAdapter extends WindowAdapter {
	final NativeBrowserCanvas canvas;

	public void windowClosing(WindowEvent windowevent) {
	}

	CanvasWindowCloseAdapter(NativeBrowserCanvas cvs) {
		super();
		canvas = cvs;
	}
}
