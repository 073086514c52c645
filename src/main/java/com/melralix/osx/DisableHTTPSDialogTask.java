/*
 * Sends message 250 when the flag is true and 240 when it is false, but only once the canvas has a
 * nonzero native state; otherwise it returns true.
 */
package com.melralix.osx;

class DisableHTTPSDialogTask extends NativeTask
{

	public DisableHTTPSDialogTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag)
	{
		super(nativebrowsercanvas);
		this.flag = flag;
	}

	public boolean task()
	{
		if(canvas.getNativeState() != 0){
			canvas.sendMessage(flag ? 250 : 240, null);
			return false;
		}
		return true;
	}

	boolean flag;
}
