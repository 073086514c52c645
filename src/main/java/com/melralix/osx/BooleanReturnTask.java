/*
 * Queries the native browser with message 400, passing an Integer 1 or 0 from the first flag and
 * the task's result holder. With no native state the result is an empty string instead.
 */
package com.melralix.osx;

class BooleanReturnTask extends ResultTask
{

	public BooleanReturnTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag, boolean flag1)
	{
		super(nativebrowsercanvas, flag1);
		args = new Object[2];
		args[0] = new Integer(flag ? 1 : 0);
		args[1] = result;
	}

	public boolean task()
	{
		if(canvas.getNativeState() == 0)
		{
			setResult("");
			return false;
		}
		// On the event dispatch thread getReturnMethod runs first, and the message follows only if
		// flowFlag is nonzero; off that thread the message is sent directly.
		if(inEventQueue)
		{
			NativeMozillaLibrary.getReturnMethod(canvas, 400, args);
			if(NativeMozillaLibrary.flowFlag == 0)
				return false;
		}
		canvas.sendMessage(400, args);
		return false;
	}

	Object args[];
}
