package com.melralix;

public interface IMozillaBrowserCanvas extends IBrowserCanvas {
	public static final int COOKIE_ACCEPT_ALL = 1,
			COOKIE_ACCEPT_FROM_ORIGINATING_SERVER = 2, COOKIE_ACCEPT_NONE = 3;

	/**
	 * Saves the current web page to a file.
	 * 
	 * @param location the file where the html should be saved.
	 */
	public void saveToFile(String location);

	/**
	 * Get the version of mozilla on the system.
	 * 
	 * @return The current version of mozilla.
	 */
	public String getMozillaVersion();

	/**
	 * Sets in which way cookies are handled by the browser.
	 * 
	 * @param acceptCookieMode.
	 *            Use one of these: <i>COOKIE_ACCEPT_ALL</i> Accept all cookies.
	 *            <i>COOKIE_ACCEPT_FROM_ORIGINATING_SERVER</i> Accept cookies
	 *            only from the server that the cookie originated from.
	 *            <code>COOKIE_ACCEPT_NONE</code> Do not accept cookies at all.
	 *            The cookie gets ignored.
	 */
	public void setCookieMode(int acceptCookieMode);

	/**
	 * Returns what mode cookies are currently being accepted by the browser.
	 * 
	 * @return The current mode of accepting cookies.
	 */
	public int getCookieMode();

	/**
	 * Finds and selects (highlights) the given text somewhere on the displayed
	 * HTML page.
	 * 
	 * @param text
	 *            The text to find.
	 * @param matchCase
	 *            Specify whether the search should be case sensitive.
	 * @param wrapAround
	 *            Wrap around, or simply fail, when bottom of page is reached.
	 * @return Returns true if successful, and false if not found.
	 */
	public boolean findInPage(java.lang.String text, boolean matchCase,
			boolean wrapAround, boolean backwards);

	public boolean findInPage(java.lang.String text, boolean matchCase,
			boolean wrapAround, boolean backwards, boolean dontShowDialog);

	public ScrollBarInfo getScrollBarInfo();

	public void scrollToY(int location);

	public void scrollToX(int location);

	public void setProxyAuthentication(java.lang.String name, java.lang.String password);
}
