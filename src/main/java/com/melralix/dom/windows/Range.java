package com.melralix.dom.windows;

import com.melralix.dom.IElement;
import com.melralix.dom.IRange;
import com.melralix.windows.BrowserFactory;

/**
* This class represents the RANGE object as it exists in Windows operating systems.
*/

final public class Range implements IRange
{

	//native pointer
	private int Pointer;
    private int groupID;

	static
	{
		BrowserFactory.loadWRLibrary();
	}

    public Range ()
    {
    }

	public Range (int Pointer, int groupID)
	{
		this.Pointer = Pointer;
        this.groupID = groupID;
	}
	public native void setStart(IElement iElement, int offsets);
	public native void setStartBefore(IElement iElement);
	public native void setStartAfter(IElement iElement);
	public native void setEnd(IElement iElement, int offsets);
	public native void setEndBefore(IElement iElement);
	public native void setEndAfter(IElement iElement);
	public native void collapse(boolean boolVal);
	public native void deleteContents();
	public native void surroundContents(IElement iElement);
	public native String toString();
	public native IElement getStartContainer();
	public native IElement getEndContainer();
	public native int getStartOffset();
	public native int getEndOffset();
	public native IElement getCommonAncestorContainer();

	protected void finalize() throws Throwable
	{
		if (Pointer != 0)
			releasePointer();
		super.finalize();
	}

	native public void releasePointer();
    
}
