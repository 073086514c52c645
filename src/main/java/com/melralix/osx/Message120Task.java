package com.melralix.osx;

class Message120Task extends NativeTask {

	public Message120Task(NativeBrowserCanvas peer) {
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
