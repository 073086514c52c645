package com.melralix.osx;

class SendMessage140Task extends NativeTask
{

	public SendMessage140Task(NativeBrowserCanvas nativebrowsercanvas)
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
