package com.melralix.event;

import java.util.EventListener;

/**
 * WindowListener is an interface of the window event listener， it handles the 
 * window event, for example: window destroying and opening, this interface has 
 * three call back functions.
 */
public interface WindowListener extends EventListener
{
	/**
	 * the call back function when opening the new window: it will call
	 * this function while it needs to open a new window
	 * @param event the pointer of WindowEvent instance
	 */
	public void onNewWindow(WindowEvent event);

	/**
	 * the call back function when destroying the window: it will call
	 * this function while a child window is destroyed
	 * @param event the pointer of WindowEvent instance
	 */
	public void onWindowDestroy(WindowEvent event);

	/**
	 * the call back function when reseting the window's dimension
	 * 
	 * @param event the pointer of WindowEvent instance
	 */
	public void onWindowResize(WindowEvent event);
}
