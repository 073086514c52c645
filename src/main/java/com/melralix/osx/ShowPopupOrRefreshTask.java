/*
 * Reads defaultContextMenuEnabled from browser but sends through canvas: when set it sends message
 * 420 and stops there if flowFlag is 0, and every other run with nonzero state sends 430.
 */
package com.melralix.osx;

final class ShowPopupOrRefreshTask extends NativeTask {

	final NativeBrowserCanvas browser;

	ShowPopupOrRefreshTask(NativeBrowserCanvas browser, NativeBrowserCanvas peer) {
		super(peer);
		this.browser = browser;
	}

	public boolean task() {
		if(canvas.getNativeState() != 0) {
			if(browser.defaultContextMenuEnabled) {
				canvas.sendMessage(420, null);
				if (NativeMozillaLibrary.flowFlag == 0) {
					return false;
				}
			}
			canvas.sendMessage(430, null);
			return false;
		} else {
			return true;
		}
	}
}
