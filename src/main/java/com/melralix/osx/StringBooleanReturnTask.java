/*
 * Queries with message 340, passing the string, an Integer 1 or 0 for the first flag, and the
 * result holder; an empty string becomes the result when there is no native state. On the event
 * dispatch thread getReturnMethod runs first, and the message is sent only if flowFlag is nonzero.
 */
package com.melralix.osx;

class StringBooleanReturnTask extends ResultTask
{

	public StringBooleanReturnTask(NativeBrowserCanvas nativebrowsercanvas, String s, boolean flag, boolean flag1)
	{
		super(nativebrowsercanvas, flag1);
		args = new Object[3];
		args[0] = s;
		args[1] = new Integer(flag ? 1 : 0);
		args[2] = result;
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
			NativeMozillaLibrary.getReturnMethod(canvas, 340, args);
			if(NativeMozillaLibrary.flowFlag == 0)
				return false;
		}
		canvas.sendMessage(340, args);
		return false;
	}

	Object args[];
}
