/*
 * Sends message 310 with no argument when the canvas has a native state; returns true only when
 * that state is 0.
 */
package com.melralix.osx;

class CutTask extends NativeTask
{

	public CutTask(NativeBrowserCanvas nativebrowsercanvas)
	{
		super(nativebrowsercanvas);
	}

	public boolean task()
	{
		if(canvas.getNativeState() != 0){
			canvas.sendMessage(310, null);
			return false;
		}
		return true;
	}
}
