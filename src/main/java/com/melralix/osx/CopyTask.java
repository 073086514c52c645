/*
 * Sends message 140 with no argument when the canvas has a native state; returns true only when
 * that state is 0.
 */
package com.melralix.osx;

class CopyTask extends NativeTask
{

	public CopyTask(NativeBrowserCanvas nativebrowsercanvas)
	{
		super(nativebrowsercanvas);
	}

	public boolean task()
	{
		if(canvas.getNativeState() != 0){
			canvas.sendMessage(140, null);
			return false;
		}
		return true;
	}
}
