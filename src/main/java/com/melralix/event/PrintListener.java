package com.melralix.event;

import java.util.EventListener;

/**
 * The PrintListener is fired when document printing events occur.
 */
	public interface PrintListener extends EventListener {
 
	/**
	 * Called when the print status changes
	 * 
	 * @param pe The Corresponding PrintEvent
	 */
	public void onStatusChange(PrintEvent pe);
		
}
