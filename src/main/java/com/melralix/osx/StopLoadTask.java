/*
 * Sends message 120 with no payload when native state is nonzero; otherwise returns true.
 */
package com.melralix.osx;

class StopLoadTask extends NativeTask {

	public StopLoadTask(NativeBrowserCanvas peer) {
		super(peer);
	}

	public boolean task() {
		if (canvas.getNativeState() != 0) {
			canvas.sendMessage(120, null);
			return false;
		} else {
			return true;
		}
	}
}
