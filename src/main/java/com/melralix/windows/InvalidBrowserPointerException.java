/*
 * Unchecked exception, so callers need not declare it; message is optional.
 */
package com.melralix.windows;

public class InvalidBrowserPointerException extends RuntimeException
{
	public InvalidBrowserPointerException() {}
	public InvalidBrowserPointerException(String string) 
	{
		super(string);
	}

}
