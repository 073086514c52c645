package com.melralix.event;

/**
 * The following class is an event adapter.  It provides default implementations
 * for all of the methods in the NetworkListener interface.  By extending this
 * class, you can selectively choose which events you want to override without
 * having to provide a default implementation for the ones you don't want to
 * use.
 *
 */
public abstract class NetworkAdapter implements NetworkListener { 
		
	/**
	* This method is called before every user requested document request. You can change
	* these headers if you want. If you need to intercept the headers of any request (or
	* html posts), you can use this function.
	*/
	public void onHTTPInterceptHeaders(NetworkEvent ne){}	

	/**
	* This method is called when the progress of a network document being loaded changes
	*/	
	public void onProgressChange(NetworkEvent ne){}
	
	/** This method is called immediately before a document is loaded
	 * 
	 * You may set a different URL by calling <code>ne.setURL(...)</code>
	 */
	public void onDocumentLoad(NetworkEvent ne){}
	
	/**
	 * This method is called when a document has been fully loaded
	 */
	public void onDocumentComplete(NetworkEvent ne){}

	/** If a network error occurs, you will see the error status and description
	   * here
	*/	   
	public void onNetworkError(NetworkEvent ne){}
	
	/**
	* This method is called when the status text of the network document being
	* loaded changes.
	*/
	public void onNetworkStatus(NetworkEvent ne){}		
	
	/**
	* This method is called when the HTTP Header and Data are available for any document.
	* (including frames loaded and javascript).<br>
	* It is fired after every requested URL was returned from the server.
	*/
	public void onHTTPResponse(NetworkEvent ne){}


}
