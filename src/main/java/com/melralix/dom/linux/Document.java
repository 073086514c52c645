/*
 * Implements IDocument for a browser canvas by turning each call into a GetDomDoc request. The
 * request is built from the canvas, this document's native pointer, a per-operation request code
 * and any arguments, then handed to the shared ControlQueue. Getters read getResult right after
 * scheduling and cast it, wrapping element arrays in an ElementCollection. Some members never
 * reach the browser and return fixed values, and getStyleSheets runs scripts on the canvas
 * directly. Scroll listeners are kept per document in a ScrollManager, which is fed through
 * scrollOnScrollPositionChangePropogator.
 */
package com.melralix.dom.linux;

import com.melralix.dom.IDocument;
import com.melralix.dom.IElement;
import com.melralix.dom.IElementCollection;
import com.melralix.dom.IRange;
import com.melralix.dom.IStyleSheet;
import com.melralix.dom.xPlatform.StyleSheet;
import com.melralix.event.ScrollEvent;
import com.melralix.event.ScrollPositionListener;
import com.melralix.event.internal.ScrollManager;
import com.melralix.linux.ControlQueue;
import com.melralix.linux.GetDomDoc;
import com.melralix.linux.MozillaBrowserCanvas;

public final class Document
    implements IDocument
{
    /**
     * Native document handle sent with every GetDomDoc request and the only thing equals compares;
     * getPointer exposes it.
     */
    private int Pointer;
    /**
     * Queue through which every GetDomDoc request from this document is scheduled.
     */
    protected ControlQueue controls;
    /**
     * Canvas that each request targets; getStyleSheets also runs scripts on it directly, and the
     * constructor registers this document with it.
     */
    protected MozillaBrowserCanvas browser;
    /**
     * Per-document registry of scroll listeners, fed by scrollOnScrollPositionChangePropogator.
     */
    protected ScrollManager scrollManager;
    /**
     * Becomes true once the scroll registration request has been sent, so
     * addScrollPositionListener sends it at most once per document; nothing resets it.
     */
    protected boolean scrollListenerAdded;

    public Document(int pointer, ControlQueue controlQueue, MozillaBrowserCanvas canvas)
    {
        scrollManager = new ScrollManager();
        scrollListenerAdded = false;
        // The flag is read before addDocument runs, and in alternate event mode it is then set to
        // the opposite of that earlier value. Each new Document therefore flips it, for example
        // false before construction becomes true after, whatever addDocument did to it in between.
        boolean guardFlagCopy = Element.guardFlag;
        Pointer = pointer;
        controls = controlQueue;
        browser = canvas;
        // All fields are already assigned at this point, so the canvas receives a fully set-up
        // document.
        browser.addDocument(this);
        if(MozillaBrowserCanvas.alternateEventMode)
            Element.guardFlag = !guardFlagCopy;
    }

    /**
     * Does not query the browser. It XORs each character of a constant with STRING_KEY, cycling
     * through the five key characters by position (character 7 uses key index 2), and returns the
     * result; the same inline loop is repeated in the other fixed-value getters below.
     */
    public String getActiveInnerHTML()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    /**
     * Ignored; the value is not forwarded to the browser.
     */
    public void setActiveInnerHTML(String html)
    {
    }

    public String getActiveOuterHTML()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    /**
     * Ignored; the value is not forwarded to the browser.
     */
    public void setActiveOuterHTML(String html)
    {
    }

    /**
     * Request pattern used throughout: build a GetDomDoc with the pointer and a request code,
     * schedule it, then read getResult and cast it. A result of another type throws
     * ClassCastException.
     */
    public IElement getActiveElement()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 10);
        controls.schedule(doc);
        return (IElement)doc.getResult();
    }

    public String getAlinkColour()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 1);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    /**
     * Setter form: the value is passed as an extra constructor argument and no result is read, so
     * the method returns right after scheduling.
     */
    public void putAlinkColour(String colour)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 13, colour);
        controls.schedule(doc);
    }

    /**
     * Collection getters expect an Element array and wrap it in an ElementCollection; getAnchors,
     * getApplets, getEmbeds, getForms, getFrames, getImages and getLinks have the same shape with
     * their own codes.
     */
    public IElementCollection getAll()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 8);
        controls.schedule(doc);
        Element elements[] = (Element[])doc.getResult();
        return new ElementCollection(elements);
    }

    public IElementCollection getAnchors()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 11);
        controls.schedule(doc);
        Element elements[] = (Element[])doc.getResult();
        return new ElementCollection(elements);
    }

    public IElementCollection getApplets()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 14);
        controls.schedule(doc);
        Element elements[] = (Element[])doc.getResult();
        return new ElementCollection(elements);
    }

    public String getBgColour()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 0);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    public void putBgColour(String colour)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 9, colour);
        controls.schedule(doc);
    }

    /**
     * Casts to the concrete Element rather than IElement, so the result must be this package's
     * Element type.
     */
    public IElement getBody()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 12);
        controls.schedule(doc);
        return (Element)doc.getResult();
    }

    public String getCharSet()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 2);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    /**
     * Ignored; the charset is not forwarded to the browser.
     */
    public void putCharSet(String charSet)
    {
    }

    /**
     * Only schedules the request. No open/write/close ordering is tracked in this class.
     */
    public void close()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 22);
        controls.schedule(doc);
    }

    public String getCookie()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 3);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    public void putCookie(String cookie)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 16, cookie);
        controls.schedule(doc);
    }

    /**
     * The tag name goes to the browser as given, with no check here for null or empty input.
     */
    public IElement createElement(String tagName)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 17, tagName);
        controls.schedule(doc);
        return (IElement)doc.getResult();
    }

    public String getDefaultCharSet()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    /**
     * Ignored; nothing is sent to the browser.
     */
    public void putDefaultCharSet(String charSet)
    {
    }

    public String getDesignMode()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    /**
     * Ignored; nothing is sent to the browser.
     */
    public void putDesignMode(String designMode)
    {
    }

    public String getDomain()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 4);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    /**
     * Ignored; nothing is sent to the browser.
     */
    public void putDomain(String domain)
    {
    }

    /**
     * This Object overload is not part of IDocument and returns false. A call with a String value
     * binds to the more specific String overload further down, which does reach the browser.
     */
    public boolean execCommand(String command, boolean showUI, Object value)
    {
        return false;
    }

    public boolean execCommandShowHelp(String command)
    {
        return false;
    }

    /**
     * Both coordinates travel with the request as longs.
     */
    public IElement elementFromPoint(long x, long y)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 26, x, y);
        controls.schedule(doc);
        return (IElement)doc.getResult();
    }

    public IElementCollection getEmbeds()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 18);
        controls.schedule(doc);
        Element elements[] = (Element[])doc.getResult();
        return new ElementCollection(elements);
    }

    /**
     * Fixed answer; no browser request.
     */
    public boolean getExpando()
    {
        return false;
    }

    /**
     * Ignored; nothing is stored or sent.
     */
    public void putExpando(boolean expando)
    {
    }

    public String getFgColour()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 5);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    public void putFgColour(String colour)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 23, colour);
        controls.schedule(doc);
    }

    public String getFileCreatedDate()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    public String getFileModifiedDate()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 6);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    public String getFileSize()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    public String getFileUpdatedDate()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    public IElementCollection getForms()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 27);
        controls.schedule(doc);
        Element elements[] = (Element[])doc.getResult();
        return new ElementCollection(elements);
    }

    public IElementCollection getFrames()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 28);
        controls.schedule(doc);
        Element elements[] = (Element[])doc.getResult();
        return new ElementCollection(elements);
    }

    public IElementCollection getImages()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 29);
        controls.schedule(doc);
        Element elements[] = (Element[])doc.getResult();
        return new ElementCollection(elements);
    }

    public String getLastModified()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    public String getLinkColour()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 7);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    public void putLinkColour(String colour)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 30, colour);
        controls.schedule(doc);
    }

    public IElementCollection getLinks()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 31);
        controls.schedule(doc);
        Element elements[] = (Element[])doc.getResult();
        return new ElementCollection(elements);
    }

    public String getMimeType()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    public String getNameProp()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    /**
     * Returns null, so callers must check before using the collection.
     */
    public IElementCollection getPlugins()
    {
        return null;
    }

    public String getProtocol()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    /**
     * The four boolean command queries return false without asking the browser, even for commands
     * that execCommand can send.
     */
    public boolean queryCommandEnabled(String command)
    {
        return false;
    }

    public boolean queryCommandIndeterm(String command)
    {
        return false;
    }

    public boolean queryCommandState(String command)
    {
        return false;
    }

    public boolean queryCommandSupported(String command)
    {
        return false;
    }

    public String queryCommandText(String command)
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    /**
     * Returns a new plain Object on each call, so two results never compare equal by reference.
     */
    public Object queryCommandValue(String command)
    {
        return new Object();
    }

    public String getReadyState()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    public String getReferrer()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 24);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    /**
     * Returns null, so callers must check before using the collection.
     */
    public IElementCollection getScripts()
    {
        return null;
    }

    public String getSecurity()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    public IStyleSheet[] getStyleSheets()
    {
        // Without a canvas no script can run, so null is returned instead of an array.
        if(browser == null)
            return null;
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        // The script's result is parsed as a decimal count; for example "3" yields three
        // StyleSheet objects for indices 0 to 2.
        s = browser.executeScriptWithReturn(new String(chars));
        int count = 0;
        try
        {
            count = Integer.parseInt(s);
        }
        catch(NumberFormatException e)
        {
            // A null or non-numeric script result ends here with null rather than an array.
            return null;
        }
        // A count of zero gives an empty array; a negative count makes this allocation throw
        // NegativeArraySizeException.
        StyleSheet sheets[] = new StyleSheet[count];
        for(int i = 0; i < count; i++)
        {
            // Each sheet gets a fresh number from StyleSheet. The script built from that number
            // and the sheet index runs before the wrapper is created with the same number, and its
            // return value is ignored.
            int num = StyleSheet.getNextAvailableNum();
            browser.executeScriptWithReturn(new StringBuffer(decode("")).append(num).append(decode("")).append(i).append(decode("")).toString());
            sheets[i] = new StyleSheet(browser, num);
        }

        return sheets;
    }

    public String getTitle()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 15);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    public void putTitle(String title)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 35, title);
        controls.schedule(doc);
    }

    /**
     * Uses the same fixed XOR loop as the other constant getters, so the result does not reflect
     * the document's state.
     */
    public String toString()
    {
        String s = "";
        char chars[] = s.toCharArray();
        int j = chars.length;
        for(int i = 0; i < j; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    public String getURL()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 34);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    /**
     * Ignored; the URL is not forwarded to the browser.
     */
    public void putURL(String url)
    {
    }

    public String getVlinkColour()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 32);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    public void putVlinkColour(String colour)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 33, colour);
        controls.schedule(doc);
    }

    public void open()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 21);
        controls.schedule(doc);
    }

    public void write(String text)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 19, text);
        controls.schedule(doc);
    }

    public void writeln(String text)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 20, text);
        controls.schedule(doc);
    }

    public String getSelectedText()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 36);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    public IRange createRange()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 37);
        controls.schedule(doc);
        return (IRange)doc.getResult();
    }

    public IRange getSelectionAsRange()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 38);
        controls.schedule(doc);
        return (IRange)doc.getResult();
    }

    public IElement getElementById(String id)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 39, id);
        controls.schedule(doc);
        return (IElement)doc.getResult();
    }

    public IDocument[] getChildFrames()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 40);
        controls.schedule(doc);
        return (IDocument[])doc.getResult();
    }

    /**
     * Casts the argument to Document, so null throws NullPointerException and any other IDocument
     * type throws ClassCastException. Two Documents are equal when they wrap the same native
     * pointer.
     */
    public boolean equals(IDocument document)
    {
        if(Pointer == ((Document)document).Pointer)
            return true;
        else
            return false;
    }

    /**
     * The first add sends a registration request to the browser; later adds only register the
     * listener with scrollManager.
     */
    public void addScrollPositionListener(ScrollPositionListener listener)
    {
        if(scrollListenerAdded == false)
        {
            GetDomDoc doc = new GetDomDoc(browser, Pointer, 41);
            controls.schedule(doc);
            scrollListenerAdded = true;
        }
        scrollManager.addListener(listener);
    }

    /**
     * Only scrollManager changes here. The browser-side registration stays, and
     * scrollListenerAdded stays true.
     */
    public void removeScrollPositionListener(ScrollPositionListener listener)
    {
        scrollManager.removeListener(listener);
    }

    public int getPointer()
    {
        return Pointer;
    }

    /**
     * Entry point for delivering a scroll event: it asks scrollManager to propagate the event
     * using an OnScrollPositionChange instance bound to that same manager.
     */
    public void scrollOnScrollPositionChangePropogator(ScrollEvent event)
    {
        scrollManager.propogate(scrollManager.new OnScrollPositionChange(), event);
    }

    /**
     * The offsets travel with the request; nothing is read back.
     */
    public void scrollTo(long x, long y)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 42, x, y);
        controls.schedule(doc);
    }

    /**
     * Unlike the other void requests here, it calls getResult and discards the value, so any work
     * getResult does finishes before execCommand returns.
     */
    public void execCommand(String command, boolean showUI, String value)
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 45, command, showUI, value);
        controls.schedule(doc);
        doc.getResult();
    }

    public String getDocumentSource()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 43);
        controls.schedule(doc);
        return (String)doc.getResult();
    }

    /**
     * Only schedules the request; nothing is read back.
     */
    public void deleteSelectedText()
    {
        GetDomDoc doc = new GetDomDoc(browser, Pointer, 44);
        controls.schedule(doc);
    }

    /**
     * Shared form of the inline XOR loop, used only by getStyleSheets. XOR is its own inverse, so
     * applying it twice to a string gives the string back.
     */
    private static String decode(String s)
    {
        char chars[] = s.toCharArray();
        for(int i = 0; i < chars.length; i++)
            chars[i] = (char)(chars[i] ^ STRING_KEY[i % 5]);

        return new String(chars);
    }

    // XOR key for the encoded string constants
    private static final char STRING_KEY[] = {
        'T', '=', '*', '\022', 'd'
    };

}
