package com.melralix.event;

import java.util.EventListener;

/**
 * Listener that receives ProtocolEvent when a request is opened.
 */
public interface ProtocolListener extends EventListener
{
	/**
	 * request open function
	 * 申请打开时的回调函数
	 *  
	 * @param event the protocol event of the request
	 */
	public void onOpen(ProtocolEvent event);
}
