/*
 * Stand-in for Apple's com.apple.eawt.CocoaComponent, which only Apple's Java for Mac OS X
 * shipped and which cannot be had here. It holds only the members that the osx backend uses:
 * it lets that code compile and run; it embeds no NSView, so messages reach no Cocoa view.
 */
package com.apple.eawt;

import java.awt.Canvas;

public abstract class CocoaComponent extends Canvas
{
	/** The view handle that createNSView returned, 0 before addNotify. */
	private int view = 0;

	/** Creates the native view that this component shows; called once, from addNotify. */
	public abstract int createNSView();

	public void addNotify()
	{
		super.addNotify();
		if (view == 0)
		{
			view = createNSView();
		}
	}

	/**
	 * Sends a message to the native view. With no Cocoa on this machine there is no view to take
	 * it, so it is dropped.
	 */
	public final void sendMessage(int messageID, Object message)
	{
	}
}
