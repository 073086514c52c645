/*
 * Checked exception for browser operations, so callers must catch or declare it.
 */
package com.melralix.windows;

public class BrowserException extends Exception
{
	public BrowserException() {}
	public BrowserException(String string) 
	{
		super(string);
	}

}
