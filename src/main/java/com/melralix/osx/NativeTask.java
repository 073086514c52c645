/*
 * Base for canvas tasks: each concrete subclass puts its work in task(), and getName reports the
 * runtime subclass's full class name.
 */
package com.melralix.osx;

abstract class NativeTask
{

	public NativeTask(NativeBrowserCanvas nativebrowsercanvas)
	{
		canvas = nativebrowsercanvas;
	}

	public String getName()
	{
		return getClass().getName();
	}

	public abstract boolean task();

	NativeBrowserCanvas canvas;
}
