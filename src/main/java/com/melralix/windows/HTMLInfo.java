/*
 * Holds four public strings; all default to empty except POSTData, which starts null.
 */
package com.melralix.windows;

public class HTMLInfo
{
	
	public String strURL = "";
	public String POSTData;
	public String TargetFrameName = "";
	public String Headers = "";
	
}
