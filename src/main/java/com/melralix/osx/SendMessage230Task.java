package com.melralix.osx;

class SendMessage230Task extends NativeTask
{

	public SendMessage230Task(NativeBrowserCanvas nativebrowsercanvas, boolean flag)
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
