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

    int Pointer;
    protected ControlQueue controls;
    protected MozillaBrowserCanvas browser;
    public static boolean guardFlag = false;

        public Element(int i, MozillaBrowserCanvas mozillabrowsercanvas, ControlQueue controlqueue)
        {
            Pointer = i;
            controls = controlqueue;
            browser = mozillabrowsercanvas;
        }

        public String getClassName()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 203);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public void putClassName(String s)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 204, s);
            controls.schedule(getdomdoc);
        }

        public void click()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 213);
            controls.schedule(getdomdoc);
        }

        public boolean contains(IElement ielement)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 214, ((Element)ielement).Pointer);
            controls.schedule(getdomdoc);
            return ((Integer)getdomdoc.getResult()).intValue() == 1;
        }

        public IElementCollection filters()
        {
            return null;
        }

        public String getAttribute(String s, long l)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 207, s);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public String getId()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 205);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public void putId(String s)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 206, s);
            controls.schedule(getdomdoc);
        }

        public String getInnerHTML()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 201);
            controls.schedule(getdomdoc);
            return (String)getdomdoc.getResult();
        }

        public void putInnerHTML(String s)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 208, s);
            controls.schedule(getdomdoc);
        }

        public String getInnerText()
        {
            return getInnerHTML();
        }

        public void putInnerText(String s)
        {
        }

        public void insertElementAdjHTML(String s, String s1)
        {
            s = s.toLowerCase();
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 209, s, s1);
            controls.schedule(getdomdoc);
        }

        public void insertAdjacentHTML(String s, String s1)
        {
            s = s.toLowerCase();
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 209, s, s1);
            controls.schedule(getdomdoc);
        }

        public void insertAdjacentText(String s, String s1)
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

        public void putLang(String s)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 227, s);
            controls.schedule(getdomdoc);
        }

        public String getLanguage()
        {
            return new String(decodeString(""));
        }

        public void putLanguage(String s)
        {
        }

        public long getOffsetHeight()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 223);
            controls.schedule(getdomdoc);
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

        public void putOuterHTML(String s)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 217, s);
            controls.schedule(getdomdoc);
        }

        public String getOuterText()
        {
            return new String(decodeString(""));
        }

        public void putOuterText(String s)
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

        public boolean removeAttribute(String s, long l)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 219, s);
            controls.schedule(getdomdoc);
            if (((Integer)getdomdoc.getResult()).intValue() == 0)
            {
                return false;
            } else
            {
                return true;
            }
        }

        public void scrollIntoView(boolean flag)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 210, flag);
            controls.schedule(getdomdoc);
        }

        public void setAttribute(String s, Object obj, long l)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 218, s, obj == null ? null : obj.toString());
            controls.schedule(getdomdoc);
        }

        public long getSourceIndex()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 224);
            controls.schedule(getdomdoc);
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

        public void putTitle(String s)
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 212, s);
            controls.schedule(getdomdoc);
        }

        public IElementCollection getChildElements()
        {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 228);
            controls.schedule(getdomdoc);
            Element aelement[] = (Element[])getdomdoc.getResult();
            return new ElementCollection(aelement);
        }

        public boolean isTextNode() {
            GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 229);
            controls.schedule(getdomdoc);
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
            String s = getOuterHTML();
            return parseAttributes(s.substring(0, s.indexOf("")));

        }

        // Splits the text on whitespace and keeps the matching tokens.
        private String[] parseAttributes(String s) {
            Vector vector = new Vector();
            for (int i = 0; s.length() > i; i++) {
                while (s.length() > i && (s.charAt(i) == ' ' || s.charAt(i) == '\t' || s.charAt(i) == '\n' || s.charAt(i) == '\r')) {
                    i++;
                }
                String s1;
                for (s1 = new String(); s.length() > i && s.charAt(i) != ' ' && s.charAt(i) != '\t' && s.charAt(i) != '\n' && s.charAt(i) != '\r'; i++) {
                    s1 = (new StringBuffer(String.valueOf(s1))).append(s.charAt(i)).toString();
                }

                if (s1.length() > 0 && s1.indexOf("") != -1) {
                    vector.add(s1);
                }
            }

            String as[] = new String[vector.size()];
            for (int j = 0; j < vector.size(); j++) {
                as[j] = (String) vector.elementAt(j);
            }

            return as;
        }






        public boolean equals(IElement ielement)
        {
            if(Pointer == ((Element)ielement).Pointer)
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
