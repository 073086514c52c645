/*
 * Gives a native task a result holder, which callers read through getResult and subclasses write
 * with setResult.
 */
package com.melralix.osx;

import javax.swing.SwingUtilities;

abstract class ResultTask extends NativeTask
{

	public ResultTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag)
	{
		super(nativebrowsercanvas);
		result = new ResultHolder();
		// This is captured at construction, so it reflects the thread that built the task rather
		// than the one running task().
		inEventQueue = SwingUtilities.isEventDispatchThread();
	}

	public Object getResult()
	{
		return result.get();
	}

	protected void setResult(Object obj)
	{
		result.set(obj);
	}

	protected ResultHolder result;
	protected boolean inEventQueue;
}
