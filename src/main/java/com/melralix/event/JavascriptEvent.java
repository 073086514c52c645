package com.melralix.event;

import java.util.EventObject;

/**
 * <p>
 * Javascript events are fired when certain actions occur within Javascript
 * </p> 
 *
 */
public class JavascriptEvent extends EventObject {



	protected String status = null;
	protected boolean result = false;
	protected String strMessage;
	protected String strCaption;
	/**
	 * Standard Constructor
	 */
	public JavascriptEvent(Object source) {
		
		super(source);
			
	}

	/**
	 * Sets the Javascript status (that which appears at the bottom of
	 * the screen when a mouseover on a link occurs)
	 *
	 *@param  st  The status <code>String</code> to set.
	 */
	public void setJavascriptStatus(String st) {
		status = st;
	}


	/**
	 *  Gets the current status <code>String</code>.
	 *
	 *@return    The <code>String</code> representation of the current status
	 */
	public String getJavascriptStatus() {
		return status;
	}	

	/**
	 * Called in javascript dialog listener to indicate that the
	 * native Javascript dialog should not be displayed
	 */
	public void blockDialog() {
		result = true;
	}

	/**
	 * Called in javascript dialog listener to determine if
	 * the native Javascript dialog should not be displayed
	 */
	public boolean getBlockDialog() {
		return result;
	}


	 /**
	 * Retrieves the caption of the current js dialog
	 * @return Caption of current dialog
	 */
	public String getCaption(){
		 return strCaption;
	}
	 
	 /**
	  * Retrieves the message associated with the current js dialog
	  * @return Message of current dialog
	  */
	public String getMessage(){
		 return strMessage;
	}	
	
	/**
	 * Programatically sets the caption of the dialog.
	 * @param strCaption Caption to use when displaying custom dialog
	 */
	public void setCaption(String strCaption) {
		this.strCaption = strCaption;
	}
	/**
	 * Programatically sets the message in the dialog.
	 * @param strMessage Message to use when displaying dialog
	 */
	public void setMessage(String strMessage) {
		this.strMessage = strMessage;
	}


}
