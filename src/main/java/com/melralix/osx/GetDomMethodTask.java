/*
 * Fetches a value through message 10000 into the result holder, calling getDomMethod directly on
 * the event dispatch thread first; the result is null when the canvas has no native state.
 */
package com.melralix.osx;

class GetDomMethodTask extends ResultTask
{

	public GetDomMethodTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag)
	{
		super(nativebrowsercanvas, flag);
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
			NativeMozillaLibrary.getDomMethod(canvas, 10000, result);
			if(NativeMozillaLibrary.flowFlag == 0)
				return false;
		}
		canvas.sendMessage(10000, result);
		return false;
	}
}
