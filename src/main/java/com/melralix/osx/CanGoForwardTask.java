/*
 * Asks whether the browser can go forward and writes the answer into the result holder, which is
 * set to Integer 0 when there is no native state. On the event dispatch thread it calls the
 * Mozilla entry point for a MozillaBrowserCanvasOSX and the Safari one otherwise, stopping when
 * flowFlag was 0; any other path sends message 1020.
 */
package com.melralix.osx;

class CanGoForwardTask extends ResultTask
{

	public CanGoForwardTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag)
	{
		super(nativebrowsercanvas, flag);
	}

	public boolean task()
	{
		// flowFlag is read before any native call, so every check below tests that earlier value.
		int i = NativeMozillaLibrary.flowFlag;
		if(canvas.getNativeState() == 0)
		{
			setResult(new Integer(0));
			return false;
		}
		if(inEventQueue)
		{
			if(canvas instanceof MozillaBrowserCanvasOSX)
			{
				NativeMozillaLibrary.canGoForward(canvas.getNativeHandle(), result);
				if(i == 0)
					return false;
			}
			NativeMozillaLibrary.canGoForwardSafari(canvas.getNativeHandle(), result);
			if(i == 0)
				return false;
		}
		canvas.sendMessage(1020, result);
		return false;
	}
}
