/*
 * Carries one protocol request (URL, request id, flags, status and optional POST data) from its
 * sender and routes the request's lifecycle back to it. onStartRequest, onStopRequest and
 * onDataAvailable each test the source's runtime type against the canvas classes from the windows,
 * linux and osx packages, and call the matching protocol method with the stored request id. The
 * static BrowserEvent.toggleFlag is read at the start of each call and decides whether the call
 * stops after the first matching type. The second constructor flips that flag whenever
 * MozillaBrowserCanvas.alternateEventMode is set.
 */
package com.melralix.event;

import com.melralix.linux.MozillaBrowserCanvas;
import com.melralix.windows.NativeBrowserCanvas;

import java.util.EventObject;

public class ProtocolEvent extends EventObject
{
	public static int REQUEST_OK = 0;

	public static int REQUEST_FAILED = 1;

	int status = 0;

	int requestId = 0;

	int flags = 0;

	/**
	 * HTML's post data 
	 */
	String postData;

	/**
	 * the request url
	 */
	String url;

	/**
	 * postData is set to an empty string here, so getPOSTData does not return null for events
	 * built through this constructor.
	 */
	public ProtocolEvent(Object sender, int status, String url,
			int requestId, int flags)
	{
		super(sender);

		this.url = url;

		this.status = status;

		this.requestId = requestId;

		this.flags = flags;

		this.postData = "";
	}

	public ProtocolEvent(Object sender, int status, String url,
			int requestId, int flags, String postData)
	{
		super(sender);
		// The flag is read before the fields are set and written back negated at the end. Each
		// construction through this path while alternateEventMode is true therefore flips the
		// shared flag once, and two such constructions in a row restore it.
		boolean toggle = BrowserEvent.toggleFlag;
		

		this.url = url;

		this.status = status;

		this.requestId = requestId;

		this.flags = flags;

		this.postData = postData;

		if (MozillaBrowserCanvas.alternateEventMode)
        {
            BrowserEvent.toggleFlag = !toggle;
        }
	}

	/**
	 * on start the request 
	 */
	public void onStartRequest(String sRequestID)
	{
		boolean toggle = BrowserEvent.toggleFlag;

		// The snapshot taken above governs the early returns below, even if a callback changes
		// BrowserEvent.toggleFlag. When the snapshot is true, the later instanceof tests still run
		// after a match.
		if (source instanceof NativeBrowserCanvas) 
		{
			((NativeBrowserCanvas) source).protocolOnStartRequest(requestId,sRequestID);

			if (!toggle)
            {
                return;
            }
		}

		if (source instanceof MozillaBrowserCanvas) 
		{
			((MozillaBrowserCanvas) source).protocolOnStartRequest(requestId,sRequestID);
			
			if (!toggle)
            {
                return;
            }
		}

		if (source instanceof com.melralix.osx.NativeBrowserCanvas) {
			((com.melralix.osx.NativeBrowserCanvas) source)
					.protocolOnStartRequest(requestId,sRequestID);
		}
	}

	/**
	 * on stop the request
	 * @param nStatus the status of stoped request
	 */
	public void onStopRequest(int nStatus)
	{
		boolean toggle = BrowserEvent.toggleFlag;

		if (source instanceof NativeBrowserCanvas) 
		{
			((NativeBrowserCanvas) source).protocolOnStopRequest(nStatus,requestId);

			if (!toggle)
            {
                return;
            }
		}

		if (source instanceof MozillaBrowserCanvas) 
		{
			((MozillaBrowserCanvas) source).protocolOnStopRequest(nStatus,requestId);

			if (!toggle)
            {
                return;
            }
		}

		if (source instanceof com.melralix.osx.NativeBrowserCanvas) 
		{
			((com.melralix.osx.NativeBrowserCanvas) source).protocolOnStopRequest(nStatus,requestId);
		}
	}

	/**
	 * on get the data from request 
	 * @param data	the requested data
	 */
	public void onDataAvailable(byte[] data)
	{
		boolean toggle = BrowserEvent.toggleFlag;

		if (source instanceof NativeBrowserCanvas) 
		{
			((NativeBrowserCanvas) source).protocolOnDataAvailable(data,requestId);

			if (!toggle)
            {
                return;
            }
		}

		if (source instanceof MozillaBrowserCanvas) 
		{
			((MozillaBrowserCanvas) source).protocolOnDataAvailable(data,requestId);

			if (!toggle)
            {
                return;
            }
		}

		if (source instanceof com.melralix.osx.NativeBrowserCanvas) 
		{
			((com.melralix.osx.NativeBrowserCanvas) source).protocolOnDataAvailable(data,requestId);
		}
	}

	/**
	 * getter function of url
	 * @return	the request url
	 */
	public String getURL()
	{
		return url;
	}

	/**
	 * getter function of post data 
	 * @return	the post data
	 */
	public String getPOSTData()
	{
		return postData;
	}
}
