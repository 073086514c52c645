/*
 * Wraps a native range object held behind an int pointer and group ID. The static block loads the
 * native library first, and every range operation, including toString, then runs in native code.
 * finalize releases the native object only when the pointer is nonzero.
 */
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

    /**
     * Leaves Pointer at 0, so finalize skips releasePointer for an instance built this way.
     */
    public Range ()
    {
    }

	public Range (int Pointer, int groupID)
	{
		this.Pointer = Pointer;
        this.groupID = groupID;
	}
	public native void setStart(IElement node, int offset);
	public native void setStartBefore(IElement node);
	public native void setStartAfter(IElement node);
	public native void setEnd(IElement node, int offset);
	public native void setEndBefore(IElement node);
	public native void setEndAfter(IElement node);
	public native void collapse(boolean toStart);
	public native void deleteContents();
	public native void surroundContents(IElement newParent);
	public native String toString();
	public native IElement getStartContainer();
	public native IElement getEndContainer();
	public native int getStartOffset();
	public native int getEndOffset();
	public native IElement getCommonAncestorContainer();

	/**
	 * releasePointer runs before super.finalize, while this wrapper still holds the pointer it
	 * passes to native code.
	 */
	protected void finalize() throws Throwable
	{
		if (Pointer != 0)
			releasePointer();
		super.finalize();
	}

	native public void releasePointer();
    
}
