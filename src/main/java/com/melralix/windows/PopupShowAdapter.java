/*
 * On the frame's first componentShown event, it reapplies the size stored by a browser resize
 * request, if any, and makes the frame visible; later show events do nothing.
 */
package com.melralix.windows;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class PopupShowAdapter extends ComponentAdapter {
	final PopupFrame frame;

	public void componentShown(ComponentEvent componentEvent) {
		if (!frame.bFirstTimeCalled) {
			frame.bFirstTimeCalled = true;
			if (frame.bSizeSet) {
				frame.setSize(frame.Width, frame.Height);
				frame.setVisible(true);
			}
		}

	}

	PopupShowAdapter(PopupFrame frame1) {
		super();
		frame = frame1;
	}
}
