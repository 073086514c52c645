/*
 * Queued task that reports a JavaScript status string to its canvas as a JavascriptEvent.
 */
package com.melralix.windows;

import com.melralix.event.JavascriptEvent;

public class JavascriptStatusChange extends BrowserEventTask
{
	String status;
	
	public JavascriptStatusChange(NativeBrowserCanvas canvas, String status)
	{
		super(canvas);
		this.status = status;
	}
	
	/**
	 * Builds the event with the inherited canvas as source, then hands it to that canvas.
	 */
	public void propogate()
	{
		JavascriptEvent event = new JavascriptEvent(canvas);
		event.setJavascriptStatus(status);
		canvas.javascriptStatusChangePropogator(event);
	}

}
