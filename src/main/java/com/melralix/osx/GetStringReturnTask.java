/*
 * Runs a string query fixed to message 1060, with args holding the caller's string and the result
 * holder. An empty string becomes the result when the canvas has no native state.
 */
package com.melralix.osx;

class GetStringReturnTask extends ResultTask
{

	public GetStringReturnTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag, String s)
	{
		super(nativebrowsercanvas, flag);
		args = new Object[2];
		args[0] = s;
		args[1] = result;
	}

	public boolean task()
	{
		if(canvas.getNativeState() == 0)
		{
			setResult("");
			return false;
		}
		if(inEventQueue)
		{
			NativeMozillaLibrary.getReturnMethod(canvas, 1060, args);
			if(NativeMozillaLibrary.flowFlag == 0)
				return false;
		}
		canvas.sendMessage(1060, args);
		return false;
	}

	Object args[];
}
