/*
 * Sends message 230 when the flag is true and 220 when it is false, but only once the canvas has a
 * nonzero native state; otherwise it sends nothing and returns true.
 */
package com.melralix.osx;

class AllowPopupsTask extends NativeTask
{

	public AllowPopupsTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag)
	{
		super(nativebrowsercanvas);
		this.flag = flag;
	}

	public boolean task()
	{
		if(canvas.getNativeState() != 0){
			canvas.sendMessage(flag ? 230 : 220, null);
			return false;
		}
		return true;
	}

	boolean flag;
}
