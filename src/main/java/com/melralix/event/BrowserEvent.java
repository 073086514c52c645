package com.melralix.event;

import java.util.EventObject;

/**
 * Browser events are fired when the browser's URL, title or status link changes, before it
 * navigates, when a navigation is cancelled, when a load may be intercepted and when a context
 * menu is requested.
 */
public class BrowserEvent extends EventObject {

	/**
	 * Read and written by ProtocolEvent; it stays false.
	 */
	public static boolean toggleFlag = false;

	/**
	 * Every string field stays null until its setter runs, so getters hand back null for anything
	 * this event did not carry.
	 */
	protected String strURL;
	protected String strTitle;
	protected String strLink;
	protected String strPOSTData;
	protected String strHeaders;
	protected String strTargetFrame;
	/**
	 * transactionId, x and y read 0 until set.
	 */
	protected int transactionId = 0;
	protected int x = 0;
	protected int y = 0;
	/**
	 * Only blockLoad sets result, and nothing here clears it, so once one listener blocks,
	 * getBlockLoad stays true for this event.
	 */
	protected boolean result = false;

	/**
	 * Standard Constructor
	 */
	public BrowserEvent(Object source) {
		super(source);
	}

	public void setURL(String url) {
		strURL = url;
	}

	public String getURL() {
		return strURL;
	}

	public void setTitle(String title) {
		strTitle = title;
	}

	public String getTitle() {
		return strTitle;
	}

	/**
	 * Sets the link the mouse is over
	 */
	public void setLink(String link) {
		strLink = link;
	}

	public String getLink() {
		return strLink;
	}

	public void setPOSTData(String data) {
		strPOSTData = data;
	}

	public String getPOSTData() {
		return strPOSTData;
	}

	public void setHeaders(String headers) {
		strHeaders = headers;
	}

	public String getHeaders() {
		return strHeaders;
	}

	public void setTargetFrame(String frame) {
		strTargetFrame = frame;
	}

	public String getTargetFrame() {
		return strTargetFrame;
	}

	public void setTransactionId(int id) {
		transactionId = id;
	}

	public int getTransactionId() {
		return transactionId;
	}

	/**
	 * Sets the position of a context menu event
	 */
	public void setX(int newX) {
		x = newX;
	}

	public int getX() {
		return x;
	}

	public void setY(int newY) {
		y = newY;
	}

	public int getY() {
		return y;
	}

	/**
	 * Called in onLoadIntercept to indicate that the browser should not load the URL
	 */
	public void blockLoad() {
		// Later listeners cannot undo this through any method shown here.
		result = true;
	}

	/**
	 * Called after onLoadIntercept to determine if the load was blocked
	 */
	public boolean getBlockLoad() {
		return result;
	}
}
