package com.melralix.event;

import java.util.EventListener;

/**
 * SizeListener is the interface used for handling browser window size changes
 */
public interface SizeListener extends EventListener
{
	/**
	 * the callback function when browser window size changed，it will be called when
	 * changing size of browser window
	 *  
	 * @param event changing size structure pointer
	 */
	public void onSizeChange(SizeEvent event);
}
