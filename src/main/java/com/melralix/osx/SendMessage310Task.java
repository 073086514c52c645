package com.melralix.osx;

class SendMessage310Task extends NativeTask
{

	public SendMessage310Task(NativeBrowserCanvas nativebrowsercanvas)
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
