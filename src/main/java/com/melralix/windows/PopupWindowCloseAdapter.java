/*
 * Disposes the popup frame when its window is asked to close, releasing the frame's native window
 * resources.
 */
package com.melralix.windows;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PopupWindowCloseAdapter extends WindowAdapter {
	final PopupFrame frame;

	public void windowClosing(WindowEvent windowevent) {
		frame.dispose();
	}

	PopupWindowCloseAdapter(PopupFrame frame1) {
		super();
		frame = frame1;
	}
}
