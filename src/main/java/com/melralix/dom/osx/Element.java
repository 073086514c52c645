package com.melralix.dom.osx;

import com.melralix.IMozillaBrowserCanvas;
import com.melralix.dom.IElement;
import com.melralix.dom.IElementCollection;
import com.melralix.linux.MozillaBrowserCanvas;
import com.melralix.osx.ControlQueue;
import com.melralix.osx.GetDomDoc;
import com.melralix.osx.NativeBrowserCanvas;

import java.util.Vector;

/**
 * <code>Element</code> represents an element in the document object model.
 */
public final class Element implements IElement {

	int Pointer;

	protected ControlQueue controls;

	protected NativeBrowserCanvas browser;

	public Element(int pointer, NativeBrowserCanvas browser, ControlQueue cq) {
		Pointer = pointer;
		controls = cq;
		this.browser = browser;
	}

	/** {@inheritDoc} */
	public String getClassName() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10202);
		controls.schedule(task);
		return (String) task.getResult();
	}

	/** {@inheritDoc} */
	public void putClassName(String className) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10203, className);
		controls.schedule(task);
	}

	/** {@inheritDoc} */
	public void click() {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10204);
		controls.schedule(task);
	}

	/** Guard value read by several methods of this package. */
	public static int flag;

	/**
	 * Checks whether another element is inside of this element.
	 * 
	 * @return true if contains other
	 */
	public boolean contains(IElement other) {
		int guard = flag;
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10210, ((Element) other).Pointer);
		controls.schedule(task);
		if (((Integer) task.getResult()).intValue() == 1) {
			return true;
		}
		if(guard!=0)MozillaBrowserCanvas.alternateEventMode = !MozillaBrowserCanvas.alternateEventMode;
	
		return false;
	}

	/**
	 * Not supported, always returns null.
	 *
	 * @return null
	 */
	public IElementCollection filters() {
		return null;
	}

	/**
	 * Queries an attribute of the element.
	 * 
	 * @param attribute
	 *            attribute name
	 * @param flag
	 *            not used
	 * @return attribute value
	 */

	public String getAttribute(String attribute, long flag) {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10205, attribute);
		controls.schedule(task);
		return (String) task.getResult();
	}

	/**
	 * Gets the ID of the current element.
	 *
	 * @return the id of the current element
	 */
	public String getId() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10206);
		controls.schedule(task);
		return (String) task.getResult();
	}

	/**
	 * Sets a new Id on the current element.
	 * 
	 * @param id
	 *            new id
	 */
	public void putId(String id) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10207, id);
		controls.schedule(task);
	}

	/**
	 * @return the inner HTML of this element
	 */
	public String getInnerHTML() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10208);
		controls.schedule(task);
		return (String) task.getResult();

	}

	/**
	 * Sets the inner HTML of this element.
	 *
	 * @param html
	 *            the new inner HTML
	 */
	public void putInnerHTML(String html) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10209, html);
		controls.schedule(task);
	}

	/**
	 * @return same as {@link #getInnerHTML}
	 */
	public String getInnerText() {
		return getInnerHTML();
	}

	/**
	 * Not supported, does nothing.
	 *
	 * @param txt
	 *            the text to set
	 */
	public void putInnerText(String txt) {
	}

	/**
	 * @param which
	 *            the position to insert the HTML in reference to the element's
	 *            tag
	 * @param html
	 *            the HTML code to insert
	 */
	public void insertAdjacentHTML(String which, String html) {
		String position = which.toLowerCase();
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10211, position, html);
		controls.schedule(task);
	}

	/**
	 * Not supported, does nothing.
	 *
	 * @param which
	 *            the position to insert the text in reference to the element's
	 *            tag
	 * @param text
	 *            the text to insert
	 */
	public void insertAdjacentText(String which, String text) {
	}

	/**
	 * Not supported, always returns false.
	 * 
	 * @return false
	 */
	public boolean isTextEdit() {
		return false;
	}

	/**
	 * @return language
	 */
	public String getLang() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10212);
		controls.schedule(task);
		return (String) task.getResult();
	}

	/**
	 * Sets the language of this element.
	 */
	public void putLang(String lang) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10213, lang);
		controls.schedule(task);
	}

	/**
	 * Not used in this wrapper.
	 */
	public String getLanguage() {
		return
		new String(xorDecode(""));
	}

	// language unsupported
	public void putLanguage(String language) {
	}

	/**
	 * @return the offset height
	 */
	public long getOffsetHeight() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10214);
		controls.schedule(task);
		return ((Integer) task.getResult()).intValue();
	}

	/**
	 * @return the Offset Left
	 */
	public long getOffsetLeft() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10215);
		controls.schedule(task);
		return ((Integer) task.getResult()).intValue();

	}

	/**
	 * @return the offset parent
	 */
	public IElement getOffsetParent() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10218);
		controls.schedule(task);
		return (Element) task.getResult();
	}

	/**
	 * @return the offset top
	 */
	public long getOffsetTop() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10216);
		controls.schedule(task);
		return ((Integer) task.getResult()).intValue();
	}

	/**
	 * @return the offset width
	 */
	public long getOffsetWidth() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10217);
		controls.schedule(task);
		return ((Integer) task.getResult()).intValue();
	}

	/**
	 * @return the outer HTML of this element
	 */
	public String getOuterHTML() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10219);
		controls.schedule(task);
		return (String) task.getResult();
	}

	/**
	 * @param html
	 *            the new outer html
	 */
	public void putOuterHTML(String html) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10232, html);
		controls.schedule(task);
	}

	/**
	 * @return the outer text
	 */
	public String getOuterText() {
		return new String(xorDecode(""));
	}

	/**
	 * Not supported.
	 */
	public void putOuterText(String txt) {
	}

	/**
	 * @return the parent element
	 */
	public IElement getParentElement() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10220);
		controls.schedule(task);
		return (Element) task.getResult();
	}

	/**
	 * Not supported. always returns null <br>
	 *
	 * @return null
	 */
	public IElement getParentTextEdit() {
		return null;
	}

	/**
	 * @param attribute
	 *            the attribute to remove
	 * @param flags
	 *            not used
	 * @return false if the result was 0, true otherwise
	 */
	public boolean removeAttribute(String attribute, long flags) {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10221, attribute);
		controls.schedule(task);
		if (((Integer) task.getResult()).intValue() == 0) {
			return false;
		}
		return true;
	}

	/**
	 * Scrolls this element into view.
	 */
	public void scrollIntoView(boolean alignToTop) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10222, alignToTop);
		controls.schedule(task);
	}

	/**
	 * @param attributeName
	 *            the name of the attribute
	 * @param attributeValue
	 *            the value of the attribute
	 * @param flag
	 *            not used
	 */
	public void setAttribute(String attributeName, Object attributeValue,
			long flag) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10223, attributeName, attributeValue == null ? null : attributeValue.toString());
		controls.schedule(task);
	}

	/**
	 * @return the source index
	 */
	public long getSourceIndex() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10224);
		controls.schedule(task);
		return ((Integer) task.getResult()).intValue();
	}

	/**
	 * Gets the element tag name.
	 * 
	 * @return the tag name
	 */
	public String getTagName() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10201);
		controls.schedule(task);
		return (String) task.getResult();
	}

	/**
	 * Gets the element's title.
	 *
	 * @return the title
	 */
	public String getTitle() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10225);
		controls.schedule(task);
		return (String) task.getResult();
	}

	/**
	 * Sets the element's title.
	 *
	 * @param title
	 *            the title
	 */
	public void putTitle(String title) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10226, title);
		controls.schedule(task);
	}

	/**
	 * @return the child elements
	 */
	public IElementCollection getChildElements() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10227);
		controls.schedule(task);
		return (ElementCollection) task.getResult();
	}

	/**
	 * @return true if this element is a text node
	 */
	public boolean isTextNode() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10228);
		controls.schedule(task);
		if (((Integer) task.getResult()).intValue() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * @return the text of this text node
	 */
	public String getTextNodeText() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10229);
		controls.schedule(task);
		return (String) task.getResult();
	}

	public String toString() {
		return new String(xorDecode(""));
	}


	/**
	 * Same as insertAdjacentHTML.
	 * 
	 * @param adjacent
	 *            adjacent position
	 * @param text
	 *            the text to insert
	 */
	public void insertElementAdjHTML(String adjacent, String text) {
		this.insertAdjacentHTML(adjacent, text);
	}

	/**
	 * @return the value of the element
	 */
	public String getValue() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(xorDecode(""));
		GetDomDoc task = new GetDomDoc(onEventThread, browser, Pointer,
				10230);
		controls.schedule(task);
		return (String) task.getResult();
	}

	public String[] getAttributes() {
		String fullhtml = this.getOuterHTML();
		String startTag = fullhtml.substring(0, fullhtml.indexOf(""));
		return splitOnWhitespace(startTag);
	}

	// Collects the whitespace-separated tokens of the text.
	private String[] splitOnWhitespace(String text) {
		int _flag = flag;
		Vector v = new Vector();
		String buffer = new String();
		int i = 0;
		while ((_flag != 0 && i == 0) || i < text.length()) {
			if (_flag != 0) {
				i++;
			}
			while (i < text.length()
					&& ( text.charAt(i) == ' ' || text.charAt(i) == '\t'
							|| text.charAt(i) == '\n'
							|| text.charAt(i) == '\r' ))
			{
				i++;
			}
			buffer = new String();
			boolean first = _flag != 0;
			while (first || i < text.length() && text.charAt(i) != ' ' && text.charAt(i) != '\t'
					&& text.charAt(i) != '\n' && text.charAt(i) != '\r') {
				first = false;
				buffer += text.charAt(i);
				i++;
			}
			if (buffer.length() > 0 && buffer.indexOf("") != -1)
			{
				v.add(buffer);
			}
		}
		
		String ret[] = new String[v.size()];
		for(int q=0;(_flag!=0&&q==0)||q<v.size();q++) {
			ret[q] = (String) v.elementAt(q);
		}
		return ret;
	}

	public boolean equals(IElement other) {
		if (browser instanceof IMozillaBrowserCanvas) {
			if (Pointer == ((Element) other).Pointer)
				return true;
			return false;
		} else {
			String returnValue = browser
					.executeScriptWithReturn(xorDecode("")
							+ Pointer + xorDecode("") + ((Element) other).Pointer);
			return xorDecode("").equalsIgnoreCase(returnValue);
		}
	}

	/**
	 * Sets the value of the element.
	 *
	 * @param value
	 *            the new value
	 */
	public void setValue(String value) {
		GetDomDoc task = new GetDomDoc(false, browser, Pointer,
				10231, value);
		controls.schedule(task);
	}


	private static String xorDecode(String s){
		char[] array = s.toCharArray();
		char[] masks = {(char)22,(char)119,
				(char)11,(char)72,(char)90};
		for(int i=0,n=array.length;i<n;i++){
			array[i] = (char)(array[i]^masks[i%5]);
		}
		return new String(array);
	}
}
