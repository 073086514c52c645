/*
 * Fetches a value with message 1080 into the result holder, or an empty string when there is no
 * native state.
 */
package com.melralix.osx;

final class CanvasReturnTask extends ResultTask
{

	CanvasReturnTask(NativeBrowserCanvas nativebrowsercanvas, NativeBrowserCanvas nativebrowsercanvas1, boolean flag)
	{
		// The second canvas argument becomes the task's canvas, so all native calls and messages
		// go to it; the first is only kept in canvas3.
		super(nativebrowsercanvas1, flag);
		canvas3 = nativebrowsercanvas;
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
			NativeMozillaLibrary.getReturnMethod(canvas, 1080, result);
			if(NativeMozillaLibrary.flowFlag == 0)
				return false;
		}
		canvas.sendMessage(1080, result);
		return false;
	}

	final NativeBrowserCanvas canvas3;
}
