package com.melralix.event;

import com.melralix.IBrowserCanvas;

import java.util.EventObject;

/**
 * SizeEvent class is used to carry the browser window size data
 */
public class SizeEvent extends EventObject
{
	/**
	 * Unlike ScrollEvent, these values can change after construction through setSize.
	 */
	long width, height;

	IBrowserCanvas browser;

	/**
	 * constructor function of SizeEvent，mainly used for set the value
	 * of SizeEvent's private instances
	 * @param source    	the source object of the event
	 * @param width   		the value set to private instance variants: width in the class SizeEvent
	 * @param height   		the value set to private instance variants: height in the class SizeEvent
	 * @param _browser      browser instance
	 */
	public SizeEvent(Object source, long width, long height,
			IBrowserCanvas _browser)
	{
		// No range check is made, so zero or negative sizes are stored as given.
		super(source);
		this.width = width;
		this.height = height;
		this.browser = _browser;
	}

	/**
	 * the function of seting the browser size
	 * @param width   		set the value to private instance variants: width in the class SizeEvent
	 * @param height   	 	set the value to private instance variants: height in the class SizeEvent
	 */
	public void setSize(long width, long height)
	{
		// Both values are replaced together, so a listener never sees a new width with an old
		// height from this call.
		this.width = width;

		this.height = height;
	}

	/**
	 * the function of getting the width of window
	 * 
	 * @return	the value of private instance: width in the class SizeEvent 
	 */
	public long getWidth()
	{
		return width;
	}

	/**
	 * the function of getting the height of window
	 * 
	 * @return the value of private instance: height in the class SizeEvent 
	 */
	public long getHeight()
	{
		return height;
	}
	
	/**
	 * function used for getting the browser object
	 * 
	 * @return 	the instance object of browser
	 */
	public IBrowserCanvas getBrowser()
	{
		return browser;
	}
}
