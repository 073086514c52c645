/*
 * Exposes a browser DOM element, identified by an integer handle, through IElement by turning each
 * call into a GetDomDoc request. Most methods follow one pattern: build a GetDomDoc from the
 * canvas, the handle, an integer operation code and any arguments, then pass it to the
 * ControlQueue's schedule. Getters read getResult straight after schedule returns and cast it to
 * the expected type. The three fields set in the constructor go into every request and are not
 * reassigned in this class. Methods that return collections cast the result to Element[] and wrap
 * it in ElementCollection.
 */
package com.melralix.dom.linux;

import com.melralix.dom.IElement;
import com.melralix.dom.IElementCollection;
import com.melralix.linux.ControlQueue;
import com.melralix.linux.GetDomDoc;
import com.melralix.linux.MozillaBrowserCanvas;

import java.util.Vector;

// Referenced classes of package com.melralix.dom.linux:
//            ElementCollection

public final class Element
        implements IElement {

    /**
     * Handle sent with every request. contains, equals and Range read it directly from other
     * Element instances, so those callers need real Element objects rather than other IElement
     * implementations.
     */
    int Pointer;
    /**
     * Queue that each request is handed to. Setters only schedule, while getters also read the
     * result back.
     */
    protected ControlQueue controls;
    /**
     * Canvas passed into every GetDomDoc along with the handle.
     */
    protected MozillaBrowserCanvas browser;
    public static boolean guardFlag = false;

        /**
         * Stores the three references only; no request is sent until a method is called.
         */
        public Element(int pointer, MozillaBrowserCanvas canvas, ControlQueue controlQueue)
        {
            Pointer = pointer;
            controls = controlQueue;
            browser = canvas;
        }

        public String getClassName()
        {
            // Getter pattern: the request is scheduled first and its result is read only after
            // schedule returns. The String cast assumes a String result, and a null result passes
            // the cast unchanged.
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 203);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public void putClassName(String className)
        {
            // Setter pattern: the request is scheduled and the method returns without reading any
            // result.
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 204, className);
            controls.schedule(getdomdoc);
        }

        public void click()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 213);
            controls.schedule(getdomdoc);
        }

        public boolean contains(IElement element)
        {
            // The argument must be an Element: any other IElement fails the cast with
            // ClassCastException, and null throws NullPointerException on the field read. A result
            // of exactly 1 gives true, and any other integer gives false.
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 214, ((Element)element).Pointer);
            controls.schedule(getdomdoc);
            return ((Integer)getdomdoc.getResult()).intValue() == 1;
        }

        public IElementCollection filters()
        {
            return null;
        }

        public String getAttribute(String name, long flags)
        {
            // The flags argument is ignored; only the name goes into the request.
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 207, name);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public String getId()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 205);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public void putId(String id)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 206, id);
            controls.schedule(getdomdoc);
        }

        public String getInnerHTML()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 201);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public void putInnerHTML(String html)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 208, html);
            controls.schedule(getdomdoc);
        }

        public String getInnerText()
        {
            // Delegates to getInnerHTML, so both methods send the same request and return the same
            // string.
            return getInnerHTML();
        }

        public void putInnerText(String text)
        {
        }

        /**
         * Behaves the same as insertAdjacentHTML. Both lower-case where before sending, so
         * "BeforeEnd" and "beforeend" produce the same request, and a null where throws
         * NullPointerException before anything is scheduled.
         */
        public void insertElementAdjHTML(String where, String html)
        {
            where = where.toLowerCase();
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 209, where, html);
            controls.schedule(getdomdoc);
        }

        public void insertAdjacentHTML(String where, String html)
        {
            where = where.toLowerCase();
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 209, where, html);
            controls.schedule(getdomdoc);
        }

        public void insertAdjacentText(String where, String text)
        {
        }

        public boolean isTextEdit()
        {
            return false;
        }

        public String getLang()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 226);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public void putLang(String lang)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 227, lang);
            controls.schedule(getdomdoc);
        }

        public String getLanguage()
        {
            return new String(decodeString(""));
        }

        public void putLanguage(String language)
        {
        }

        public long getOffsetHeight()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 223);
            controls.schedule(getdomdoc);
            // Offset getters widen the Integer result to long. A null result throws
            // NullPointerException on intValue.
            return ((Integer)getdomdoc.getResult()).intValue();
        }

        public long getOffsetLeft()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 221);
            controls.schedule(getdomdoc);
            return ((Integer)getdomdoc.getResult()).intValue();
        }

        public IElement getOffsetParent()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 225);
            controls.schedule(getdomdoc);
            // The result is cast to IElement as returned, and a null result passes through
            // unchanged.
            return (IElement)getdomdoc.getResult();
        }

        public long getOffsetTop()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 220);
            controls.schedule(getdomdoc);
            return ((Integer)getdomdoc.getResult()).intValue();
        }

        public long getOffsetWidth()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 222);
            controls.schedule(getdomdoc);
            return ((Integer)getdomdoc.getResult()).intValue();
        }

        public String getOuterHTML()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 216);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public void putOuterHTML(String html)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 217, html);
            controls.schedule(getdomdoc);
        }

        public String getOuterText()
        {
            return new String(decodeString(""));
        }

        public void putOuterText(String text)
        {
        }

        public IElement getParentElement()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 215);
            controls.schedule(getdomdoc);
            return (IElement)getdomdoc.getResult();
        }

        public IElement getParentTextEdit()
        {
            return null;
        }

        public boolean removeAttribute(String name, long flags)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 219, name);
            controls.schedule(getdomdoc);
            // Any nonzero result counts as success, so both 1 and -1 give true. This is looser
            // than contains and isTextNode, which accept only 1.
            if (((Integer)getdomdoc.getResult()).intValue() == 0)
            {
                return false;
            } else
            {
                return true;
            }
        }

        public void scrollIntoView(boolean alignToTop)
        {
            // The boolean is put into the request unchanged.
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 210, alignToTop);
            controls.schedule(getdomdoc);
        }

        public void setAttribute(String name, Object value, long flags)
        {
            // Non-null values are sent as their toString() text, so Integer 5 becomes "5". A null
            // value is sent as null rather than the text "null", and flags is ignored.
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 218, name, value == null ? null : value.toString());
            controls.schedule(getdomdoc);
        }

        public long getSourceIndex()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 224);
            controls.schedule(getdomdoc);
            // Same Integer-to-long widening as the offset getters.
            return ((Integer)getdomdoc.getResult()).intValue();
        }

        public String getTagName()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 202);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public String getTitle()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 211);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public void putTitle(String title)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 212, title);
            controls.schedule(getdomdoc);
        }

        public IElementCollection getChildElements()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 228);
            controls.schedule(getdomdoc);
            // The result must be an Element[]. ElementCollection keeps this array without copying
            // it.
            Element elements[] = (Element[])getdomdoc.getResult();
            return new ElementCollection(elements);
        }

        public boolean isTextNode() {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 229);
            controls.schedule(getdomdoc);
            // Uses the same 1-means-true convention as contains.
            return ((Integer) getdomdoc.getResult()).intValue() == 1;

        }

        public String getTextNodeText() {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 230);
            controls.schedule(getdomdoc);
            return (String) getdomdoc.getResult();
        }
        public String toString()
        {
            return new String(decodeString(""));
        }

        public String getValue() {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 231);
            controls.schedule(getdomdoc);
            return (String) getdomdoc.getResult();
        }

        public void setValue(String value) {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 233, value);
            controls.schedule(getdomdoc);
        }

        public String[] getAttributes() {
            // Costs one request through getOuterHTML. A prefix of that markup is cut with
            // substring and handed to parseAttributes, and a null outer HTML throws
            // NullPointerException here.
            String outerHTML = getOuterHTML();
            return parseAttributes(outerHTML.substring(0, outerHTML.indexOf("")));

        }

        // Splits the text on whitespace and keeps the matching tokens.
        private String[] parseAttributes(String text) {
            Vector vector = new Vector();
            // Each outer pass skips leading whitespace and collects one token, then the outer i++
            // steps over the whitespace character that ended it. For "a b", the first pass
            // collects "a" and stops at index 1, i becomes 2, and the second pass collects "b" and
            // ends at index 3.
            for (int i = 0; text.length() > i; i++) {
                // Only space, tab, newline and carriage return count as separators.
                while (text.length() > i && (text.charAt(i) == ' ' || text.charAt(i) == '\t' || text.charAt(i) == '\n' || text.charAt(i) == '\r')) {
                    i++;
                }
                String token;
                for (token = new String(); text.length() > i && text.charAt(i) != ' ' && text.charAt(i) != '\t' && text.charAt(i) != '\n' && text.charAt(i) != '\r'; i++) {
                    // Appends one character at a time, building a new String for each character.
                    token = (new StringBuffer(String.valueOf(token))).append(text.charAt(i)).toString();
                }

                // Empty tokens arise when whitespace runs to the end of the text, as in "a  " or
                // an all-whitespace input, and they are dropped before the substring test.
                if (token.length() > 0 && token.indexOf("") != -1) {
                    vector.add(token);
                }
            }

            // Copies the kept tokens in order into an array. If no token is kept, the result is an
            // empty array, not null.
            String tokens[] = new String[vector.size()];
            for (int j = 0; j < vector.size(); j++) {
                tokens[j] = (String) vector.elementAt(j);
            }

            return tokens;
        }






        public boolean equals(IElement element)
        {
            // Two elements are equal when their handles match. This method takes IElement rather
            // than Object, so it overloads Object.equals instead of overriding it. A call through
            // equals(Object) therefore uses identity comparison.
            if(Pointer == ((Element)element).Pointer)
            {
                return true;
            } else
            {
                return false;
            }
        }

            // XOR-decodes an obfuscated string with a repeating five-character key.
            private static String decodeString(String encoded) {
                    char[] chars = encoded.toCharArray();
                    int length = chars.length;
                    for (int index = 0; index < length; index++) {
                            switch (index % 5) {
                                    case 0:
                                            chars[index] ^= '5';
                                            break;
                                    case 1:
                                            chars[index] ^= '~';
                                            break;
                                    case 2:
                                            chars[index] ^= '&';
                                            break;
                                    case 3:
                                            chars[index] ^= 'U';
                                            break;
                                    default:
                                            chars[index] ^= '>';
                                            break;
                            }
                    }
                    return new String(chars);
            }
}
