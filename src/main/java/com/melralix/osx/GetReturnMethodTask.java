/*
 * Runs a query whose message id the caller supplies, with args holding the caller's string and
 * then the result holder. With no native state the result is null; on the event dispatch thread
 * getReturnMethod runs first, and sending follows only when flowFlag is nonzero.
 */
package com.melralix.osx;

class GetReturnMethodTask extends ResultTask
{

	public GetReturnMethodTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag, String s, int i)
	{
		super(nativebrowsercanvas, flag);
		args = new Object[2];
		args[0] = s;
		args[1] = result;
		messageId = i;
	}

	public boolean task()
	{
		if(canvas.getNativeState() == 0)
		{
			setResult(null);
			return false;
		}
		if(inEventQueue)
		{
			NativeMozillaLibrary.getReturnMethod(canvas, messageId, args);
			if(NativeMozillaLibrary.flowFlag == 0)
				return false;
		}
		canvas.sendMessage(messageId, args);
		return false;
	}

	Object args[];
	int messageId;
}
