package com.melralix.osx;

import java.awt.Toolkit;

import javax.swing.SwingUtilities;
import java.awt.EventQueue;
import java.util.EmptyStackException;

/**
 * A task whose result may be waited for on the event thread: while it waits there, a new event
 * queue keeps dispatching AWT events, so a dialog that the browser opens meanwhile still works.
 */
abstract class ControlResult extends ResultTask
{

	public ControlResult(NativeBrowserCanvas nativebrowsercanvas, boolean flag)
	{
		super(nativebrowsercanvas, flag);
	}

	public Object getResult()
	{
		if (!SwingUtilities.isEventDispatchThread())
		{
			return super.getResult();
		}
		CustomEventQueue queue = new CustomEventQueue(this);
		Toolkit.getDefaultToolkit().getSystemEventQueue().push(queue);
		try
		{
			return super.getResult();
		}
		finally
		{
			queue.pop();
		}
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

	    public void pop()
	    {
	        try {
	            super.pop();
	        } catch(EmptyStackException e) {
	        }
	    }
	}
}
