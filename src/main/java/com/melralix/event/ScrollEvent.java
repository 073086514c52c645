package com.melralix.event;

import com.melralix.IBrowserCanvas;

import java.util.EventObject;

/**
 * the event with the scrolling
 */
public class ScrollEvent extends EventObject
{

	/**
	 * Page scroll offsets, fixed when the event is built. There are no setters.
	 */
	long x, y;

	IBrowserCanvas browser;

	/**
	 * browser may differ from source, and each has its own getter.
	 */
	public ScrollEvent(Object source, long x, long y, IBrowserCanvas browser)
	{
		super(source);

		this.x = x;

		this.y = y;

		this.browser = browser;
	}

	/**
	 * getX function used for getting the current position's left
	 * echo time the scroll event is transmited, so the function of getX
	 * can get the current positions left
	 * @return the current position’s left
	 */
	public long getX()
	{
		return this.x;
	}

	/**
	 * getY function used for getting the current position's top
	 * echo time the scroll event is transmited, so the function of getY 
	 * can get the current positions top
	 * 
	 * @return the current position’s top
	 */
	public long getY()
	{
		return this.y;
	}

	/**
	 * retrun the instance object of browser
	 * 
	 * @return object
	 */
	public IBrowserCanvas getBrowser()
	{
		return browser;
	}
}
