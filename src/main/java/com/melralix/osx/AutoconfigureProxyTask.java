/*
 * Sends message 190 with the stored URL string once the canvas's native state is nonzero;
 * otherwise it sends nothing and returns true.
 */
package com.melralix.osx;

class AutoconfigureProxyTask extends NativeTask
{

	public AutoconfigureProxyTask(NativeBrowserCanvas nativebrowsercanvas, String s)
	{
		super(nativebrowsercanvas);
		url = s;
	}

	public boolean task()
	{
		if(canvas.getNativeState() != 0){
			canvas.sendMessage(190, url);
			return false;
		}
		return true;
	}

	protected String url;
}
