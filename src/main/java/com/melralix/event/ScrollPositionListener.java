package com.melralix.event;

import java.util.EventListener;

/**
 * ScrollPositionListener interface
 */
public interface ScrollPositionListener extends EventListener
{
	/**
	 * the callback function when scrollbar has been changed
	 * while scrolling event has been done，the function will be callbacked
	 * 
	 * @param event 
	 *            scrolling data structure pointer
	 */
	public void onScrollPositionChange(ScrollEvent event);
}
