package com.melralix.event;

import com.melralix.MutableRequestHeaders;

import java.util.EventObject;

/**
 * Network events are fired whenever something changes in one of the underlying networking operations in the browser
 * 
 */
public class NetworkEvent extends EventObject {
	
	protected String strURL;
	protected String strFrame;
	protected int transactionId = 0;
			
	/**
 	*	Returns the mutable request headers passed with this event, if any.
 	*/
	public MutableRequestHeaders getMutableRequestHeaders() {
		return mutableHeaders;
	}
		
 	/**
 	* Failure codes.<br/>
 	* <code>DNS failures</code> will result in a FAILED_DNS failure code.<br/>
 	* <code>Connection refused</code> will result in a FAILED_CONNECT failure code. <br/>
 	* <code>Generic Timeout</code> will result in a FAILED_TIMEOUT failure code. <br/>
 	*/
 	public final static int FAILED_DNS = 1;
 	public final static int FAILED_CONNECT = 2;
 	public final static int FAILED_TIMEOUT  = 3;
 	public final static int FAILED_USER_CANCEL = 4;
 	
 	/**
 	* The download is being redirected including move or temporary redirect processing
 	*/
 	public final static int STATUS_REDIRECTING = 1;
 	/**
 	* Any amount of data was received 
 	*/
 	public final static int STATUS_TRANSFERRING = 2;
 	/**
 	* Any sort of negotiation of binding parties of a protocol 
 	*/
 	public final static int STATUS_NEGOTIATING = 3;

 	
 	protected int failure = 0;
 	protected int status = 0;
 	protected int current = 0;
 	protected int maximum = 0;
 	String statusText;
 	String headers;
 	String requestHeaders;
 	String responseHeaders;
 	
 	protected MutableRequestHeaders mutableHeaders = null;
 	
 	public NetworkEvent(Object source)
 	{
 		super(source);
 	}
 	
 	public NetworkEvent(Object source, MutableRequestHeaders hdrs)
 	{
 		super(source);
 		mutableHeaders = hdrs;
 	}
 	
 	
 	/**
 	* Retrieve the progress described by this event
 	* @return the value of the download progress
 	*/
 	public int getCurrentProgress() {
 		return current;
 	}

	/**
	* Retrieve the maximum download size of this network event is known
	*/
	public int getMaximumProgress() {
		return maximum;
	}

 	/**
 	* Sets the current and maximum progress
 	*/
	public void setProgress(int new_current, int new_maximum){
		current = new_current;
		maximum = new_maximum;
	}

	/**
	 * Sets the reason of the failure.
	 */
	public void setFailure(int failcode){
		failure = failcode;
	}

	/**
	* Return the Failure code
	*/
	public int getFailure(){
		return failure;
	}

	/**
	 * Set the current network Status
	 */
	public void setStatus(int statuscode){
		status = statuscode;
	}

	public int getStatus(){
		return status;
	}
	
	/** 
	 * Retrieve the current HTTP headers
	 */
	public String getHeaders(){
		return headers;
	}	

	public String getStatusText(){
		return statusText;
		}

	/**
	 * Set the current HTTP headers
	 */
	public void setHeaders(String st){
		headers = st;
	}	

	public void setStatusText(String st){
		this.statusText = st;
	}


	
	/**
	* If you use the NetworkListener to the intercept network requests, this call lets
	* you get the frame name
	*/
	public String getFrame(){
		return strFrame;
	}
	
		/**
	* If you use the NetworkListener to the intercept network requests, this call lets
	* you get the document URL
	*/	
	public String getURL(){
		return strURL;
	}
	/**
	*	This sets the Frame name for HTTPInterceptHeaders 
	*/
	public void setFrame(String frame){
	strFrame = frame;
	}
	
	public void setURL(String url){
	 strURL = url;
	}

	/**
	* Returns the transaction id of the HTTP request.
	*/	
	public int getTransactionId(){
		return transactionId;
	}
	

	/**
	*	set the transaction id used in a HTTPInterceptHeaders event
	*/
	public void setTransactionId(int id){
		transactionId = id;
	}

	/**
	*	Returns the request headers that were sent to the server.
	*/
	public String getRequestHeaders(){
		return requestHeaders;
	}

	/**
	* Returns the response headers that were received from the server.
	*/
	public String getResponseHeaders(){
		return responseHeaders;
	}

	/**
	* Stores the request headers from a HTTPInterceptHeaders call.
	*/	
	public void setRequestHeaders(String headers){
		requestHeaders = headers;
	}

	/**
	* Stores the response headers from the HTTPInterceptHeaders call.
	*/	

	public void setResponseHeaders(String headers){
		responseHeaders = headers;
	}


}
