package com.melralix.event;

import java.util.EventObject;

/**
 * Event carrying the status of a print operation.
 */
public class PrintEvent extends EventObject {
		
	// Print Status
	public static final int STATUS_PRINT_UNDEFINED = 0;
	public static final int STATUS_PRINT_START = 1;
	public static final int STATUS_PRINT_CANCEL = 2;

	protected int Status;
	

	/**
	 * Standard Constructor, where <code>type</code> is the status of the print Event to be sent
	 */
	public PrintEvent(Object source, int type) {
		
		super(source);
		Status = type;	
	}
	
	/** returns the status for the print event. */
	public int getStatus()
	{
		return Status;	
	}

	/** sets the status for the print event. */
	public void setStatus(int status)
	{
		Status = status;	
	}


}
