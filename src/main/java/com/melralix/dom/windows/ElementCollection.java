/*
 * Wraps a native collection of HTML elements held behind an int pointer and group ID. The static
 * block loads the native library before any instance is used, and item, length and tags are then
 * answered by native code. finalize hands a nonzero pointer back through releasePointer.
 */
package com.melralix.dom.windows;

import com.melralix.dom.IElement;
import com.melralix.dom.IElementCollection;
import com.melralix.windows.BrowserFactory;

/**
* This class represents collections of HTML elements as they exists in a frame
*/

final public class ElementCollection implements IElementCollection
{
   
  private int Pointer;
  private int groupID;

  static
  {
    BrowserFactory.loadWRLibrary();
  }

  protected ElementCollection (int Pointer, int groupID)
  {
    this.Pointer = Pointer;
    this.groupID = groupID;
  }

  public ElementCollection ()
  {
  }

	public native IElement item(int index);
	public native int length();
	public native IElementCollection tags(String tagName);

	public String toString(){
		return new String (decodeString(""));
    }

	/**
	 * The no-argument constructor leaves Pointer at 0, so such an instance never calls
	 * releasePointer here.
	 */
	protected void finalize() throws Throwable
	{
		if (Pointer != 0)
			releasePointer();
		super.finalize();
	}

	native public void releasePointer();

	/**
	 * XORs each character with one of five keys chosen by its index mod 5; for example, index 7
	 * uses the same key as index 2.
	 */
	private static String decodeString(String s) {
		char[] a = s.toCharArray();
		for (int i=0, n=a.length;i<n;i++) {
			int key = 0;
			switch(i%5) {
					case 0: key = 103; break;
					case 1: key = 59; break;
					case 2: key = 38; break;
					case 3: key = 104; break;
					default: key = 32;
			}
			a[i] = (char)(a[i]^key);
		}
		return new String(a);
	}
}
