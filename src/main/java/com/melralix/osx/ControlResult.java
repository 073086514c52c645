package com.melralix.osx;

import java.awt.EventQueue;
import java.util.EmptyStackException;

/**
 * A task that hands back the native browser's answer through its ResultHolder.
 */
abstract class ControlResult extends ResultTask
{

	public ControlResult(NativeBrowserCanvas nativebrowsercanvas, boolean flag)
	{
		super(nativebrowsercanvas, flag);
	}

	/**
	 * EventQueue that ignores an empty stack when popped.
	 */
	public class CustomEventQueue extends EventQueue {

	    final ControlResult controlResult;

	    public CustomEventQueue(ControlResult controlresult)
	    {
	        this.controlResult = controlresult;
	    }

	    /**
	     * Popping when no queue was pushed would throw EmptyStackException; this swallows it, so
	     * pop never throws that.
	     */
	    public void pop()
	    {
	        try {
	            super.pop();
	        } catch(EmptyStackException e) {
	        }
	    }
	}
}
