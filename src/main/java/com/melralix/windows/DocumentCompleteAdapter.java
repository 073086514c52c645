/*
 * On document completion it queues a DocumentCompleteTask on the Swing event thread and marks the
 * canvas as no longer loading.
 */
package com.melralix.windows;

import com.melralix.event.NetworkAdapter;
import com.melralix.event.NetworkEvent;

import javax.swing.SwingUtilities;

final class DocumentCompleteAdapter extends NetworkAdapter {
	final NativeBrowserCanvas canvas;

	public void onDocumentComplete(NetworkEvent networkevent) {
		SwingUtilities.invokeLater(new DocumentCompleteTask(this));
		// Cleared right after queuing, without waiting for the queued task to run.
		canvas.documentLoading = false;
	}

	DocumentCompleteAdapter(NativeBrowserCanvas cvs) {
		super();
		canvas = cvs;
	}

	static NativeBrowserCanvas getCanvas(DocumentCompleteAdapter d) {
		return d.canvas;
	}
}
