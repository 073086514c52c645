package com.melralix.dom.osx;

import com.melralix.dom.IElement;
import com.melralix.dom.IRange;
import com.melralix.osx.ControlQueue;
import com.melralix.osx.GetDomDoc;
import com.melralix.osx.NativeBrowserCanvas;

/**
 * A <code>Range</code> points to a text range in a given page.
 * 
 */
public class Range implements IRange {

	/** The native range pointer
	 * 
	 */
	private int Pointer;

	protected ControlQueue controls;

	protected NativeBrowserCanvas browser;

	public Range(int pointer, NativeBrowserCanvas browser, ControlQueue cq) {
		Pointer = pointer;
		controls = cq;
		this.browser = browser;

	}



	
	public void setStart(IElement startElement, int offset) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10413, ((Element)startElement).Pointer, offset);
		controls.schedule(task);

	}

	
	public void setStartBefore(IElement element) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10409, ((Element)element).Pointer);
		controls.schedule(task);
	}

	
	public void setStartAfter(IElement element) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10411, ((Element)element).Pointer);
		controls.schedule(task);
	}

	
	public void setEnd(IElement endElement, int offset) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10414, ((Element)endElement).Pointer, offset);
		controls.schedule(task);

	}

	
	public void setEndBefore(IElement element) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10412, ((Element)element).Pointer);
		controls.schedule(task);

	}

	
	public void setEndAfter(IElement element) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10410, ((Element)element).Pointer);
		controls.schedule(task);
	}

	
	public void collapse(boolean toStart) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10408, toStart);
		controls.schedule(task);
	}

	
	public void deleteContents() {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10406);
		controls.schedule(task);
	}

	
	public void surroundContents(IElement newParent) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10407, ((Element)newParent).Pointer);
		controls.schedule(task);
	}

    /** Returns the string representation of this range.
     * 
     * @return the string representation of this range
     */
  
  public String toString() {
	    boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
	    GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10401);
	    controls.schedule(task);
		return (String) task.getResult();

  }

    /** Provides the start container of this range.
     * 
     * @return the start container of this range
     */
  public IElement getStartContainer() {
	    boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
	    GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10404);
	    controls.schedule(task);
		return (Element)task.getResult();
  }

    /** Provides the end container of this range.
     * 
     * @return the end container of this range
     */
  public IElement getEndContainer() {
	    boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
	    GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10405);
	    controls.schedule(task);
		return (Element)task.getResult();
  }

    /** Provides the offset of the start container of this range.
     * 
     * @return the offset of the start container of this range
     */
  public int getStartOffset() {
	    boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
	    GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10402);
	    controls.schedule(task);
		return ((Integer) task.getResult()).intValue();
  }

    /** Provides the offset of the end container of this range.
     * 
     * @return the offset of the end container of this range
     */
  public int getEndOffset() {
	    boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
	    GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10403);
	    controls.schedule(task);
		return ((Integer) task.getResult()).intValue();
  }

    /** Provides the common ancestor container of this range.
     * 
     * @return the common ancestor container of this range
     */
  public IElement getCommonAncestorContainer() {
	    boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
	    GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10415);
	    controls.schedule(task);
		return (Element)task.getResult();
  }

  private static String xorDecode(String s){
		char[] array = s.toCharArray();
		char[] masks = {(char)116,
				(char)85,(char)96,(char)112,(char)45};
		for(int i=0,n=array.length;i<n;i++){
			array[i] = (char)(array[i]^masks[i%5]);
		}
		return new String(array);
	  }
}
