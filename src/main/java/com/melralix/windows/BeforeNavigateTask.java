/*
 * Carries the details of a pending navigation (URL, POST data, target frame name, headers and a
 * transaction id), and when run packs them into a BrowserEvent that it hands to the canvas's
 * before-navigate propagator.
 */
package com.melralix.windows;

import com.melralix.event.BrowserEvent;

class BeforeNavigateTask extends BrowserEventTask
{

	public String strURL;
	public String POSTData;
	public String TargetFrameName;
	public String Headers;
	/**
	 * Stays 0 when the four-string constructor is used, since only the six-argument constructor
	 * sets it.
	 */
	int transactionId = 0;
	
	public BeforeNavigateTask(NativeBrowserCanvas c, String link, String strPOSTData, String tgtFrame, String strHeaders)
	{
		super(c);
		
		strURL = link;
		POSTData = strPOSTData;
		TargetFrameName = tgtFrame;
		Headers = strHeaders;
	}

	public BeforeNavigateTask(NativeBrowserCanvas c, String link, String strPOSTData, String tgtFrame, String strHeaders, int transactionId)
	{
		super(c);
		
		strURL = link;
		POSTData = strPOSTData;
		TargetFrameName = tgtFrame;
		Headers = strHeaders;
		this.transactionId = transactionId;
	}
	
	public void propogate()
	{
		BrowserEvent browserevent = new BrowserEvent(canvas);
		
		browserevent.setURL(strURL);
		browserevent.setPOSTData(POSTData);
		browserevent.setTargetFrame(TargetFrameName);
		browserevent.setHeaders(Headers);
		browserevent.setTransactionId(transactionId);
		
		canvas.browserBeforeNavigatePropogator(browserevent);
	}
}
