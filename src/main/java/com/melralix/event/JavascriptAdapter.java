package com.melralix.event;

/**
 * The following class is an event adapter. It provides default implementations for
 * all of the methods in the JavascriptListener interface. By extending this
 * class, you can selectively choose which events you want to override without
 * having to provide a default implementation for the ones you don't want to use.
 */
public abstract class JavascriptAdapter implements JavascriptListener {
	
	/**
	 * This event is fired when the Javascript Status text changes.
	 */
	public void onJavascriptStatusChange(JavascriptEvent je){}
	
	/**
	 * This event is fired when a scripted dialog is displayed. <br><br>
	 * The events data contains the message/caption of the dialog.<br> <br>
	 * Calling <code>je.blockDialog()</code> keeps the dialog from being displayed.
	 */
	public void onJavascriptDialog(JavascriptEvent je){}

	
}
