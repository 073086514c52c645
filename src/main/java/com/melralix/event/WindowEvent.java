package com.melralix.event;

import com.melralix.IBrowserCanvas;

import java.util.EventObject;

/**
 * WindowEvent class is for processing window event, for example: opening window
 * and so on.
 */
public class WindowEvent extends EventObject
{
	/**
	 * Fields are protected, so subclasses may read or change them without the setters.
	 */
	protected String URL;

	protected int height;

	protected int width;

	protected int childControlID;

	protected IBrowserCanvas popupBrowser;

	/**
	 * the constructor can instace object of the class: WindowEvent, and
	 * initialize its property;
	 * 
	 * @param _source  the source object of the event
	 */
	public WindowEvent(Object _source)
	{
		// This constructor sets URL to an empty string rather than null. popupBrowser stays null
		// until setPopupBrowser is called.
		super(_source);
		
		this.URL = new String("");

		this.height = 0;

		this.width = 0;

		this.childControlID = 0;
	}

	/**
	 * the constructor can initialize the property of WindowEvent class.
	 * 
	 * @param _source  the source object of the event
	 * @param _width   the width of event window
	 * @param _height  the height of event window
	 * @param _URL     the url of opening window
	 */
	public WindowEvent(Object _source, int _width, int _height, String _URL)
	{
		// childControlID keeps its default of 0 here. URL is stored as given, so it may be null.
		super(_source);
		
		this.height = _height;

		this.width = _width;

		this.URL = _URL;
	}

	/**
	 * getting the height of event window
	 * 
	 * @return the value of height property in the WindowEvent class;	 
	 */
	public int getHeight()
	{
		return height;
	}

	/**
	 * getting the width of event window
	 * 
	 * @return  the value of width property in the WindowEvent class;
	 */
	public int getWidth()
	{
		return width;
	}

	/**
	 * Set the dimension of event window
	 * 
	 * @param url				set the value of the url property in the WindowEvent
	 * @param width			    set the value of the width property in the WindowEvent
	 * @param height			set the value of the height property in the WindowEvent 
	 */
	
	public void setDimensions(String url, int width, int height)
	{
		// The argument order is url, width, height. This differs from the constructor, which takes
		// width, height, url.
		this.width = width;

		this.height = height;

		this.URL = url;
	}

	/**
	 * getting the url of opening event window
	 * @return	the value of URL property in the WindowEvent
	 */
	public String getURL()
	{
		return URL;
	}

	/**
	 * setting the url
	 * @param _URL  	set the value of URL property in the WindowEvent
	 */
	public void setURL(String _URL)
	{
		URL = _URL;
	}

	/**
	 * setting the property: height;
	 * @param _height  set the value of the height property in the WindowEvent
	 */
	public void setHeight(int _height)
	{
		height = _height;
	}

	/**
	 * setting the property: width;
	 * @param _width  set the value of the width property in the WindowEvent 
	 */
	public void setWidth(int _width)
	{
		width = _width;
	}

	/**
	 * getting the property: childControlID
	 * @return	the value of the childControlID property in the WindowEvent 
	 */
	public int getChildControlID()
	{
		return childControlID;
	}

	/**
	 * setting the property: childControlID
	 * @param _childControlID  set the value of the childControlID property in the WindowEvent 
	 */
	public void setChildControlID(int _childControlID)
	{
		childControlID = _childControlID;
	}

	/**
	 * getting the property: popupBrowser
	 * 
	 * @return	the value of the popupBrowser property in the WindowEvent
	 */
	public IBrowserCanvas getPopupBrowser()
	{
		return popupBrowser;
	}

	/**
	 * Set the property: popupBrowser
	 * @param _popupBrowser		set the value of the popupBrowser property in the WindowEvent
	 */
	public void setPopupBrowser(IBrowserCanvas _popupBrowser)
	{
		popupBrowser = _popupBrowser;
	}
}
