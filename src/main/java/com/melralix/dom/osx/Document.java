/*
 * Implements IDocument for a native browser canvas, mostly by sending integer-coded GetDomDoc
 * commands through a ControlQueue. Browser-backed readers follow one pattern: build a GetDomDoc
 * that carries a flag from the caller's thread name, schedule it, then cast getResult() to the
 * expected type. Writers and actions pass false for that flag and never read a result. Style
 * sheets, and equality for some browsers, run script through executeScriptWithReturn instead.
 * Scroll listeners live in a ScrollManager, and the first registration also schedules a command to
 * the browser.
 */
package com.melralix.dom.osx;

import com.melralix.IMozillaBrowserCanvas;
import com.melralix.ISafariBrowserCanvas;
import com.melralix.dom.IDocument;
import com.melralix.dom.IElement;
import com.melralix.dom.IElementCollection;
import com.melralix.dom.IRange;
import com.melralix.dom.IStyleSheet;
import com.melralix.dom.xPlatform.StyleSheet;
import com.melralix.event.ScrollEvent;
import com.melralix.event.ScrollPositionListener;
import com.melralix.event.internal.ScrollManager;
import com.melralix.linux.MozillaBrowserCanvas;
import com.melralix.osx.ControlQueue;
import com.melralix.osx.GetDomDoc;
import com.melralix.osx.MozillaBrowserCanvasOSX;
import com.melralix.osx.NativeBrowserCanvas;

/**
 * Many IDocument members here return fixed values or do nothing without touching the browser. Only
 * the members that build GetDomDoc or call executeScriptWithReturn reach the page.
 */
public final class Document implements IDocument {
	/**
	 * Native handle for this document. Every GetDomDoc built here receives it, and equals compares
	 * it directly or embeds it in a script.
	 */
	private int Pointer;
	protected ControlQueue controls;
	protected NativeBrowserCanvas browser;
	protected ScrollManager scrollManager = new ScrollManager();
	/**
	 * Stays false until the first addScrollPositionListener call. That call schedules the
	 * browser-side command and flips this flag, so later additions only touch scrollManager.
	 */
	protected boolean scrollListenerAdded = false;
	
	public Document(int pointer, ControlQueue controlQueue, NativeBrowserCanvas browser) {
		this.Pointer = pointer;
		this.controls = controlQueue;
		this.browser = browser;
		// Only a MozillaBrowserCanvasOSX learns about this document at construction. Other canvas
		// types get no such registration.
		if(this.browser instanceof MozillaBrowserCanvasOSX) {
			((MozillaBrowserCanvasOSX)(this.browser)).addDocument(this);
		}
	}

	/**
	 * Empty body: the argument is dropped and nothing is scheduled. The other empty put methods
	 * below behave the same way.
	 */
	public void setActiveInnerHTML(String innerHTML) {
	}

	public void setActiveOuterHTML(String outerHTML) {
	}

	public String getActiveInnerHTML() {
		// Answers from a decoded constant without contacting the browser.
		return new String(decodeString(""));
	}

	public String getActiveOuterHTML() {
		return new String(decodeString(""));
	}

	public IElement getActiveElement() {
		// Tells GetDomDoc whether the caller's thread name begins with the decoded prefix. Each
		// reading method repeats this check per call rather than caching it, so the answer follows
		// whichever thread calls.
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10005);	
		controls.schedule(aGetDomDoc);
		// getResult is read only after schedule has returned. A null result casts cleanly, but a
		// result of another type would throw ClassCastException here.
		return (Element)aGetDomDoc.getResult();
	}

	public String getAlinkColour() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10003);
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void putAlinkColour(String alinkColour) {
		// Setters pass false for the thread flag whatever thread calls, and never read getResult.
		// The call returns without using any value from the command.
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10004, alinkColour);
		controls.schedule(aGetDomDoc);
	}

	public IElementCollection getAll() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10006);	
		controls.schedule(aGetDomDoc);
		return (ElementCollection)aGetDomDoc.getResult();
	}

	public IElementCollection getAnchors() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10007);
		controls.schedule(aGetDomDoc);
		return (ElementCollection)aGetDomDoc.getResult();
	}

	public IElementCollection getApplets() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10028);
		controls.schedule(aGetDomDoc);
		return (ElementCollection)aGetDomDoc.getResult();
	}

	public String getBgColour() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10001);
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void putBgColour(String bgcolour) {
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10002, bgcolour);
		controls.schedule(aGetDomDoc);
	}

	public IElement getBody() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10008);
		controls.schedule(aGetDomDoc);
		return (Element)aGetDomDoc.getResult();
	}

	public String getCharSet() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10009);
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void putCharSet(String charSet) {
	}

	public void close() {
		// Scheduled like a setter, with no result read. The same holds for open, write and
		// writeln, which are scheduled in the order they are called on the queue.
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10026);	
		controls.schedule(aGetDomDoc);
	}

	public String getCookie() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10010);
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void putCookie(String cookie) {
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10029, cookie);	
		controls.schedule(aGetDomDoc);
	}

	public IElement createElement(String tag) {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		// The tag string travels as the command argument. The returned object is cast to Element,
		// as in getBody and getElementById.
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10030, tag);
		controls.schedule(aGetDomDoc);
		return (Element)aGetDomDoc.getResult();
	}

	public String getDefaultCharSet() {
		return new String(decodeString(""));
	}

	public void putDefaultCharSet(String defaultCharset) {
	}

	public String getDesignMode() {
		return new String(decodeString(""));
	}

	public void putDesignMode(String designMode) {
	}

	public String getDomain() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10011);
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void putDomain(String domain) {
	}

	public IElement elementFromPoint(long x, long y) {
		// Element.flag is read before the command runs. Only when alternateEventMode is set does
		// the read value plus one get written back afterwards: for example, flag 3 before the call
		// leaves 4 after it. Otherwise flag is left untouched.
		int stackCounter = Element.flag;
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		// Both coordinates are passed as longs along with the handle.
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10012, x, y);
		controls.schedule(aGetDomDoc);
		Element result=(Element)aGetDomDoc.getResult();
		if(MozillaBrowserCanvas.alternateEventMode) {
			stackCounter++;
			Element.flag=stackCounter;
		}
		return result;
	}

	public IElementCollection getEmbeds() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10031);	
		controls.schedule(aGetDomDoc);
		return (ElementCollection)aGetDomDoc.getResult();
	}

	/**
	 * Returns false without sending anything to the browser. The queryCommand methods below
	 * likewise answer without the browser.
	 */
	public boolean execCommand(String cmdID, boolean doUI, Object theVal) {
		return false;
	}

	public boolean execCommandShowHelp(String nCmdID) {
		return false;
	}

	public boolean getExpando() {
		return false;
	}

	public void putExpando(boolean arg) {
	}

	public String getFgColour() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10013);
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void putFgColour(String fgcolour) {
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10014, fgcolour);	
		controls.schedule(aGetDomDoc);
	}

	public String getFileCreatedDate() {
		return new String(decodeString(""));
	}

	public String getFileModifiedDate() {
		return new String(decodeString(""));
	}

	public String getFileSize() {
		return new String(decodeString(""));
	}

	public String getFileUpdatedDate() {
		return new String(decodeString(""));
	}

	public IElementCollection getForms() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10032);	
		controls.schedule(aGetDomDoc);
		return (ElementCollection)aGetDomDoc.getResult();
	}

	public IElementCollection getFrames() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10034);	
		controls.schedule(aGetDomDoc);
		return (ElementCollection)aGetDomDoc.getResult();
	}

	public IElementCollection getImages() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10033);	
		controls.schedule(aGetDomDoc);
		return (ElementCollection)aGetDomDoc.getResult();
	}

	public String getLastModified() {
		return new String(decodeString(""));
	}

	public String getLinkColour() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10015);
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void putLinkColour(String linkcolour) {
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10016, linkcolour);
		controls.schedule(aGetDomDoc);
	}

	public IElementCollection getLinks() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10007);	
		controls.schedule(aGetDomDoc);
		return (ElementCollection)aGetDomDoc.getResult();
	}

	public String getMimeType() {
		return new String(decodeString(""));
	}

	public String getNameProp() {
		return new String(decodeString(""));
	}

	public IElementCollection getPlugins() {
		// Returns null rather than an empty collection, so callers must null-check. getScripts
		// does the same.
		return null;
	}

	public String getProtocol() {
		return new String(decodeString(""));
	}

	public boolean queryCommandEnabled(String cmdID) {
		return false;
	}

	public boolean queryCommandIndeterm(String cmdID) {
		return false;
	}

	public boolean queryCommandState(String cmdID) {
		return false;
	}

	public boolean queryCommandSupported(String cmdID) {
		return false;
	}

	public String queryCommandText(String cmdID) {
		return new String(decodeString(""));
	}

	public Object queryCommandValue(String cmdID) {
		// A fresh Object on each call, never null and never equal to an earlier result.
		return new Object();
	}

	public String getReadyState() {
		return new String(decodeString(""));
	}

	public String getReferrer() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10017);	
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public IElementCollection getScripts() {
		return null;
	}

	public String getSecurity() {
		return new String(decodeString(""));
	}

	public IStyleSheet[] getStyleSheets() {
		// With no browser there is nothing to query, so null is returned before any script runs.
		if (browser==null) {
			return null;
	}
		// The script's text reply is taken as the sheet count.
		final String s=browser.executeScriptWithReturn(decodeString(""));
		int nSheets;
		try {
			// A non-numeric or null reply makes parseInt throw NumberFormatException, which yields
			// null. A negative number parses, but then fails when the array is sized.
			nSheets=Integer.parseInt(s);
		} catch(NumberFormatException nfe) {
			return null;
		}
		StyleSheet[] sheets=new StyleSheet[nSheets];
		// when the flag is set and there are sheets, the first pass runs without the bound check
		boolean firstPass = Element.flag != 0 && nSheets > 0;
		int i=0;
		// i is incremented at the top of each pass, so i-1 is the zero-based slot being filled.
		// With nSheets 2, the passes fill slots 0 and 1 and stop when i reaches 2.
		for (; firstPass || i < nSheets;) {
			firstPass = false;
			i++;
			// Each sheet takes a fresh number from StyleSheet. A script joining that number with
			// index i-1 runs, with its reply ignored, before the StyleSheet wrapper is built from
			// the same browser and number.
			final int myNum=StyleSheet.getNextAvailableNum();
			browser.executeScriptWithReturn(new StringBuffer(decodeString("")).append(myNum).append(decodeString("")).append(i-1).append(decodeString("")).toString());
			sheets[i-1]=new StyleSheet(browser, myNum);
		}
		return sheets;
	}

	public String getTitle() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10018);	
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void putTitle(String title) {
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10019, title);
		controls.schedule(aGetDomDoc);
	}

	public String toString() {
		// Gives a decoded constant that does not include Pointer.
		return new String(decodeString(""));
	}

	public String getURL() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10027);	
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void putURL(String URL) {
	}

	public String getVlinkColour() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10021);
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void putVlinkColour(String vlinkColour) {
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10022, vlinkColour);
		controls.schedule(aGetDomDoc);
	}

	public void open() {
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10023);
		controls.schedule(aGetDomDoc);
	}
	
	public void write(String html) {
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10024, html);
		controls.schedule(aGetDomDoc);
	}

	public void writeln(String text) {
		GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10025, text);
		controls.schedule(aGetDomDoc);
	}

	public String getSelectedText() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10020);
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public IRange createRange() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10035);	
		controls.schedule(aGetDomDoc);
		return (Range)aGetDomDoc.getResult();
	}

	public IRange getSelectionAsRange() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10036);	
		controls.schedule(aGetDomDoc);
		return (Range)aGetDomDoc.getResult();
	}

	public IElement getElementById(String id) {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10037, id);	
		controls.schedule(aGetDomDoc);
		return (Element)aGetDomDoc.getResult();
	}

	public IDocument[] getChildFrames() {
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10038);	
		controls.schedule(aGetDomDoc);
		// The result is cast to Document[], so a command producing another array type would throw
		// ClassCastException.
		return (Document[])aGetDomDoc.getResult();
	}

	public boolean equals(IDocument doc) {
		if (browser instanceof IMozillaBrowserCanvas) {
			// For IMozillaBrowserCanvas browsers, two documents are equal exactly when their
			// handles match. doc must be a Document: another IDocument throws ClassCastException,
			// and null throws NullPointerException.
			if (Pointer==((Document)doc).Pointer)
				return true;
			else
				return false;
		} else {
			// For other browsers, a script built from both handles runs, and its reply is compared
			// case-insensitively with a decoded constant. A null reply gives false.
			return decodeString("").equalsIgnoreCase(browser.executeScriptWithReturn(new StringBuffer(decodeString("")).append(Pointer).append(decodeString("")).append(((Document)doc).Pointer).toString()));
		}
	}

	public void addScrollPositionListener(ScrollPositionListener listener) {
		// Checking the flag before adding keeps the browser-side command to the first
		// registration. The listener itself is added on every call.
		if (scrollListenerAdded == false) {
			GetDomDoc aGetDomDoc = new GetDomDoc(false, browser, Pointer, 10039);
			controls.schedule(aGetDomDoc);
			scrollListenerAdded = true;
	}
		scrollManager.addListener(listener);	
	}
	
	public void removeScrollPositionListener(ScrollPositionListener listener) {
		// Removal only affects scrollManager. scrollListenerAdded stays true, so re-adding later
		// does not schedule the command again.
		scrollManager.removeListener(listener);
	}
	
	public int getPointer() {
		return this.Pointer;
	}

	public void scrollOnScrollPositionChangePropogator(ScrollEvent evt) {
		// A new OnScrollPositionChange, bound to this scrollManager, is built for each event and
		// passed with evt to propogate.
		scrollManager.propogate(scrollManager.new OnScrollPositionChange(), evt);
	}
	
	public void scrollTo(long x, long y) {
		// Scheduled without reading a result, so the method returns without using anything from
		// the command.
		GetDomDoc gddoc = new GetDomDoc(false, browser, Pointer, 10040, x, y);
		controls.schedule(gddoc);
	}
	
	/**
	 * Overload taking a String parameter and returning void. It is separate from the boolean
	 * execCommand above and has an empty body.
	 */
	public void execCommand(String command, boolean showDialog, String param) {}

	public String getDocumentSource() {
		// ISafariBrowserCanvas browsers get an empty string without any command being scheduled.
		if (browser instanceof ISafariBrowserCanvas)
			return "";
		boolean onEventThread = Thread.currentThread().getName().startsWith(decodeString(""));
		GetDomDoc aGetDomDoc = new GetDomDoc(onEventThread, browser, Pointer, 10042);	
		controls.schedule(aGetDomDoc);
		return (String)aGetDomDoc.getResult();
	}

	public void deleteSelectedText() {
		GetDomDoc gddoc = new GetDomDoc(false, browser, Pointer, 10041);
		controls.schedule(gddoc);
	}

	// XORs each character with a key cycling over five values
	private static String decodeString(String code) {
		// Works on a copy of the characters, so the result has the same length as code. Because
		// XOR undoes itself, applying this twice returns the input.
		char[] codeArray = code.toCharArray();
		for (int i=0; i<code.length(); i++) {
			int j = i%5;
			// The key is chosen by position modulo 5: 11, 46, 112, 122, then 28. For example,
			// index 7 gives j 2 and key 112, and 'A' (65) at index 0 becomes 65 XOR 11, which is
			// 74, 'J'.
			int key = (j==0)?11:((j==1)?46:((j==2)?112:((j==3)?122:28)));
			codeArray[i] = (char)(codeArray[i] ^ key);
		}
		return new String(codeArray);
	};

}
