package com.melralix.event;

/**
 * WindowAdapter is the adapter class of WindowListener interface, when 
 * the user want to handle the window event, he need to implement the WindowListener
 * interface, it means he can't handler the window event selectively, in order to 
 * solve this problem, we can recourse to WindowAdapter. The user just need to override
 * that component class to achieve the window event selectively.
 */
public abstract class WindowAdapter implements WindowListener
{
	/*
	 * (non Javadoc)
	 * @see com.melralix.event.WindowListener#onNewWindow(com.melralix.event.WindowEvent)
	 */
	public void onNewWindow(WindowEvent event)
	{
	}
	
	/*
	 * (non Javadoc)
	 * @see com.melralix.event.WindowListener#onWindowDestroy(com.melralix.event.WindowEvent)
	 */
	public void onWindowDestroy(WindowEvent event)
	{
	}

	/*
	 * (non Javadoc)
	 * @see com.melralix.event.WindowListener#onWindowResize(com.melralix.event.WindowEvent)
	 */
	public void onWindowResize(WindowEvent event)
	{
	}
}
