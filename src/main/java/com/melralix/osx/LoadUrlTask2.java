package com.melralix.osx;

class LoadUrlTask2 extends NativeTask
{

	public LoadUrlTask2(NativeBrowserCanvas nativebrowsercanvas, String s)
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
