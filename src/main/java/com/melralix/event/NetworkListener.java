package com.melralix.event;

import java.util.EventListener;

/**
 * The NetworkListener interface is a user-implementable interface that allows
 * monitoring of networking-related events that occur inside the browser canvas.
 * <p>
 * In order for your own class to receive <code>NetworkEvent</code>s, it must be 
 * registered with an embedded browser, done by calling the <code>addNetworkListener()</code> 
 * method in the browser class.)
 * <p>
 * Each one of the methods of this interface is called when the
 * corresponding event occurs.
 *
 * 
 */
public interface NetworkListener extends EventListener {
	/**
	* This method is called when the progress of a network document being loaded changes.
	*/	
	public void onProgressChange(NetworkEvent ne);
	
	/** 
	 * This method is called immediately before a document is loaded
	 * 
	 * You may set a different URL by calling <code>ne.setURL(...)</code>.
	 */
	public void onDocumentLoad(NetworkEvent ne);
	
	/**
	 * This method is called when a document has been fully loaded.
	 */
	public void onDocumentComplete(NetworkEvent ne);

	/**
	* 	This method is called when the status text of the network document being
	* loaded changes.
	*/
	public void onNetworkStatus(NetworkEvent ne);		
		
	/** 
	 * If a network error occurs, the error status and description
 	 * here is passed to this function, and the 'failcode' will be one of
 	 * [NetworkEvent.FAILED_DNS/FAILED_CONNECT/FAILED_TIMEOUT/FAILED_USER_CANCEL]
	*/	   
	public void onNetworkError(NetworkEvent ne);

	/**
	* This method is called when the HTTP Header and Data are available for any document.
	* (including frames loaded and javascript).
	*	It is fired after every requested URL was returned from the server.
	*/
	public void onHTTPResponse(NetworkEvent ne);		


	/**
	 * This method is called before every user requested document request. You can change
	 *	these headers if you want. If you need to intercept any request (or
	 *	html posts) before they are sent over the wire, you can use this function.
	 */
	public void onHTTPInterceptHeaders(NetworkEvent ne);
	
}
