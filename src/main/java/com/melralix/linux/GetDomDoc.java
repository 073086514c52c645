/*
 * A caller builds one task for each DOM call, using the constructor whose parameters match the
 * native call of its code, and that constructor fills only those argument fields. task first
 * checks that both the browser pointer and the node pointer are non-zero, then switches on code to
 * reach the native call for it. Native node, range and collection pointers come back as wrappers
 * through element, range, elements and documents, which give null or an empty array for pointer 0.
 * When the check fails or the code is unknown, defaultResult supplies the empty value of the type
 * the caller will cast to. task returns false on every path.
 */
package com.melralix.linux;

import com.melralix.dom.linux.Document;
import com.melralix.dom.linux.Element;
import com.melralix.dom.linux.Range;

/**
 * Runs one DOM call of a document (codes 0-45), an element (201-233) or a range (400-414) on
 * the control queue, and hands back what the caller reads: a String, an Integer, an Element, an
 * Element[] (never null), a Range or a Document[]. Every call sets a result, so getResult never
 * waits for ever.
 */
public class GetDomDoc extends ResultTask {
    /**
     * Native pointer of the document, element or range the code acts on. When it is 0, task
     * answers with defaultResult and calls no native method.
     */
    protected int pointer;
    /**
     * Decides both the native call in task and the empty answer in defaultResult, so a new code
     * has to be added to both switches.
     */
    protected int code;
    /**
     * Argument fields. Each code reads a fixed subset of them, and any field its constructor did
     * not set keeps 0, null or false.
     */
    protected int intArg1;
    protected int intArg2;
    protected long longArg1;
    protected long longArg2;
    protected String stringArg1;
    protected String stringArg2;
    protected boolean boolArg;

    /**
     * Base constructor. Every other constructor reaches it, directly or through another, so
     * pointer and code are always set.
     */
    public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int code) {
        super(canvas);
        this.pointer = pointer;
        this.code = code;
    }

    /**
     * The single string argument, read by codes such as 9, 17, 39 and 207.
     */
    public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int code, String s) {
        this(canvas, pointer, code);
        this.stringArg1 = s;
    }

    /**
     * Two strings, which codes 209 and 218 pass as the native call's second and third arguments.
     */
    public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int code, String s1, String s2) {
        this(canvas, pointer, code, s1);
        this.stringArg2 = s2;
    }

    /**
     * Two longs, which code 26 reads as a point and code 42 as a scroll position, in x, y order.
     */
    public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int code, long x, long y) {
        this(canvas, pointer, code);
        this.longArg1 = x;
        this.longArg2 = y;
    }

    /**
     * For code 45 the values are stored as stringArg1, boolArg and stringArg2, which is the order
     * execCommand receives them in, with the boolean between the two strings here as well.
     */
    public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int code, String s1, boolean b, String s2) {
        this(canvas, pointer, code, s1, s2);
        this.boolArg = b;
    }

    /**
     * One int, read by codes 214, 405, 408, 409, 410 and 412.
     */
    public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int code, int i) {
        this(canvas, pointer, code);
        this.intArg1 = i;
    }

    /**
     * Two ints, which codes 407 and 411 pass as the native call's second and third arguments.
     */
    public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int code, int i1, int i2) {
        this(canvas, pointer, code, i1);
        this.intArg2 = i2;
    }

    /**
     * One boolean, read by codes 210 and 413.
     */
    public GetDomDoc(MozillaBrowserCanvas canvas, int pointer, int code, boolean b) {
        this(canvas, pointer, code);
        this.boolArg = b;
    }

    /**
     * Both pointers are checked before any native call. A browser that is already closed (mozptr
     * 0) or a missing node therefore gets the empty answer instead of a native call made with
     * pointer 0.
     */
    public boolean task(TaskContext context) {
        if (canvas.getMozptr() == 0 || pointer == 0) {
            setResult(defaultResult());
            return false;
        }
        // p is the node pointer. moz, the browser pointer, goes only to the calls that act on the
        // whole browser: codes 26, 36, 38, 41, 42's neighbour 43 and 38.
        int p = pointer;
        int moz = canvas.getMozptr();
        switch (code) {
            case 0: setResult(NativeMozillaLibrary.getBGColor(p)); break;
            case 1: setResult(NativeMozillaLibrary.getAlinkColor(p)); break;
            case 2: setResult(NativeMozillaLibrary.getCharSet(p)); break;
            case 3: setResult(NativeMozillaLibrary.getCookie(p)); break;
            case 4: setResult(NativeMozillaLibrary.getDomain(p)); break;
            case 5: setResult(NativeMozillaLibrary.getFgColour(p)); break;
            case 6: setResult(NativeMozillaLibrary.getFileModifiedDate(p)); break;
            case 7: setResult(NativeMozillaLibrary.getLinkColour(p)); break;
            // getAll returns a collection handle rather than an array, and elements reads its
            // length and items from it.
            case 8: setResult(elements(NativeMozillaLibrary.getAll(p))); break;
            // Setters answer null. That still counts as a set result, so the caller waiting on
            // getResult returns.
            case 9: NativeMozillaLibrary.putBgColor(p, stringArg1); setResult(null); break;
            case 10: setResult(element(NativeMozillaLibrary.getActiveElement(p))); break;
            case 11: setResult(elements(NativeMozillaLibrary.getAnchors(p))); break;
            case 12: setResult(element(NativeMozillaLibrary.getBody(p))); break;
            case 13: NativeMozillaLibrary.putAlinkColor(p, stringArg1); setResult(null); break;
            case 14: setResult(elements(NativeMozillaLibrary.getApplets(p))); break;
            case 15: setResult(NativeMozillaLibrary.getDocTitle(p)); break;
            case 16: NativeMozillaLibrary.putCookie(p, stringArg1); setResult(null); break;
            case 17: setResult(element(NativeMozillaLibrary.createElement(p, stringArg1))); break;
            case 18: setResult(elements(NativeMozillaLibrary.getEmbeds(p))); break;
            case 19: NativeMozillaLibrary.docWrite(p, stringArg1); setResult(null); break;
            case 20: NativeMozillaLibrary.docWriteln(p, stringArg1); setResult(null); break;
            case 21: NativeMozillaLibrary.docOpen(p); setResult(null); break;
            case 22: NativeMozillaLibrary.docClose(p); setResult(null); break;
            case 23: NativeMozillaLibrary.putFgColour(p, stringArg1); setResult(null); break;
            case 24: setResult(NativeMozillaLibrary.getReferrer(p)); break;
            case 26: setResult(element(NativeMozillaLibrary.getElementFromPoint(moz, p, longArg1, longArg2))); break;
            case 27: setResult(elements(NativeMozillaLibrary.getForms(p))); break;
            case 28: setResult(elements(NativeMozillaLibrary.getFrames(p))); break;
            case 29: setResult(elements(NativeMozillaLibrary.getImages(p))); break;
            case 30: NativeMozillaLibrary.putLinkColour(p, stringArg1); setResult(null); break;
            case 31: setResult(elements(NativeMozillaLibrary.getLinks(p))); break;
            case 32: setResult(NativeMozillaLibrary.getVLinkColour(p)); break;
            case 33: NativeMozillaLibrary.putVLinkColour(p, stringArg1); setResult(null); break;
            case 34: setResult(NativeMozillaLibrary.getDocURL(p)); break;
            case 35: NativeMozillaLibrary.putDocTitle(p, stringArg1); setResult(null); break;
            case 36: setResult(NativeMozillaLibrary.getDocSelectedText(moz, p)); break;
            case 37: setResult(range(NativeMozillaLibrary.createRange(p))); break;
            // Code 38 reads the selection of the whole browser and passes 1 when canvas.inEditMode
            // is set, 0 otherwise. p is not passed here, but it must still be non-zero to get past
            // the first check.
            case 38: setResult(range(NativeMozillaLibrary.getSelectionAsRange(moz, canvas.inEditMode ? 1 : 0))); break;
            case 39: setResult(element(NativeMozillaLibrary.getElementById(p, stringArg1))); break;
            case 40: setResult(documents(NativeMozillaLibrary.getChildFrames(p))); break;
            case 41: NativeMozillaLibrary.addScrollBarListener(moz, p); setResult(null); break;
            case 42: NativeMozillaLibrary.documentScrollTo(p, longArg1, longArg2); setResult(null); break;
            case 43: setResult(NativeMozillaLibrary.getPageSource(moz, p)); break;
            case 44: NativeMozillaLibrary.deleteSelectedText(p); setResult(null); break;
            // The boolean from execCommand is returned as Integer 1 or 0 through flag, which has
            // the same type as the Integer(0) default.
            case 45: setResult(flag(NativeMozillaLibrary.execCommand(p, stringArg1, boolArg, stringArg2))); break;

            case 201: setResult(NativeMozillaLibrary.getElementInnerHTML(p)); break;
            case 202: setResult(NativeMozillaLibrary.getElementTag(p)); break;
            case 203: setResult(NativeMozillaLibrary.getElementClassName(p)); break;
            case 204: NativeMozillaLibrary.putElementClassName(p, stringArg1); setResult(null); break;
            case 205: setResult(NativeMozillaLibrary.getElementID(p)); break;
            case 206: NativeMozillaLibrary.putElementID(p, stringArg1); setResult(null); break;
            case 207: setResult(NativeMozillaLibrary.getElementAttribute(p, stringArg1)); break;
            case 208: NativeMozillaLibrary.putElementInnerHTML(p, stringArg1); setResult(null); break;
            case 209: NativeMozillaLibrary.insertElementAdjHTML(p, stringArg1, stringArg2); setResult(null); break;
            case 210: NativeMozillaLibrary.scrollElementIntoView(p, boolArg); setResult(null); break;
            case 211: setResult(NativeMozillaLibrary.getElementTitle(p)); break;
            case 212: NativeMozillaLibrary.putElementTitle(p, stringArg1); setResult(null); break;
            case 213: NativeMozillaLibrary.ElementClick(p); setResult(null); break;
            // The int is boxed because the result is held as an Object, and the caller unboxes it.
            case 214: setResult(new Integer(NativeMozillaLibrary.ElementContains(p, intArg1))); break;
            case 215: setResult(element(NativeMozillaLibrary.getElementParentElement(p))); break;
            case 216: setResult(NativeMozillaLibrary.getElementOuterHTML(p)); break;
            case 217: NativeMozillaLibrary.putElementOuterHTML(p, stringArg1); setResult(null); break;
            case 218: NativeMozillaLibrary.setElementAttribute(p, stringArg1, stringArg2); setResult(null); break;
            case 219: setResult(new Integer(NativeMozillaLibrary.removeElementAttribute(p, stringArg1))); break;
            case 220: setResult(new Integer(NativeMozillaLibrary.getElementOffsetTop(p))); break;
            case 221: setResult(new Integer(NativeMozillaLibrary.getElementOffsetLeft(p))); break;
            case 222: setResult(new Integer(NativeMozillaLibrary.getElementOffsetWidth(p))); break;
            case 223: setResult(new Integer(NativeMozillaLibrary.getElementOffsetHeight(p))); break;
            case 224: setResult(new Integer(NativeMozillaLibrary.getElementSourceIndex(p))); break;
            case 225: setResult(element(NativeMozillaLibrary.getElementOffsetParent(p))); break;
            case 226: setResult(NativeMozillaLibrary.getElementLang(p)); break;
            case 227: NativeMozillaLibrary.putElementLang(p, stringArg1); setResult(null); break;
            case 228: setResult(elements(NativeMozillaLibrary.getElementChildren(p))); break;
            case 229: setResult(flag(NativeMozillaLibrary.isElementTextNode(p))); break;
            case 230: setResult(NativeMozillaLibrary.getElementTextNodeText(p)); break;
            case 231: setResult(NativeMozillaLibrary.getElementValue(p)); break;
            case 233: NativeMozillaLibrary.setElementValue(p, stringArg1); setResult(null); break;

            case 400: setResult(NativeMozillaLibrary.rangeToString(p)); break;
            case 401: setResult(new Integer(NativeMozillaLibrary.getRangeEndOffset(p))); break;
            case 402: setResult(element(NativeMozillaLibrary.getRangeEndContainer(p))); break;
            case 403: setResult(new Integer(NativeMozillaLibrary.getRangeStartOffset(p))); break;
            case 404: setResult(element(NativeMozillaLibrary.getRangeStartContainer(p))); break;
            case 405: NativeMozillaLibrary.surroundRangeContents(p, intArg1); setResult(null); break;
            case 406: NativeMozillaLibrary.deleteRangeContents(p); setResult(null); break;
            case 407: NativeMozillaLibrary.setRangeStart(p, intArg1, intArg2); setResult(null); break;
            case 408: NativeMozillaLibrary.setRangeEndAfter(p, intArg1); setResult(null); break;
            case 409: NativeMozillaLibrary.setRangeStartBefore(p, intArg1); setResult(null); break;
            case 410: NativeMozillaLibrary.setRangeStartAfter(p, intArg1); setResult(null); break;
            case 411: NativeMozillaLibrary.setRangeEnd(p, intArg1, intArg2); setResult(null); break;
            case 412: NativeMozillaLibrary.setRangeEndBefore(p, intArg1); setResult(null); break;
            case 413: NativeMozillaLibrary.collapseRange(p, boolArg); setResult(null); break;
            case 414: setResult(element(NativeMozillaLibrary.getRangeAncestorContainer(p))); break;
            // Codes with no case, such as 25, 232 or 415, end up here, and defaultResult gives
            // null for them because none of them is in its lists.
            default: setResult(defaultResult());
        }
        return false;
    }

    /** What a caller reads when there is no browser or no node: it casts without checking. */
    protected Object defaultResult() {
        // Cases are grouped by the type the caller casts to. Collection codes get empty arrays, so
        // loops over them run zero times. Number and flag codes get 0, which is what flag uses for
        // false on codes 45 and 229. String getters get an empty String. Setters and single-node
        // codes get null. For example, with no browser code 12 gives null, code 8 gives new
        // Element[0] and code 220 gives Integer 0.
        switch (code) {
            case 8: case 11: case 14: case 18: case 27: case 28: case 29: case 31: case 228:
                return new Element[0];
            case 40:
                return new Document[0];
            case 45: case 214: case 219: case 220: case 221: case 222: case 223: case 224: case 229:
            case 401: case 403:
                return new Integer(0);
            case 0: case 1: case 2: case 3: case 4: case 5: case 6: case 7: case 15: case 24: case 32:
            case 34: case 36: case 43: case 201: case 202: case 203: case 205: case 207: case 211:
            case 216: case 226: case 230: case 231: case 400:
                return "";
            default:
                return null;
        }
    }

    /**
     * Booleans travel as Integer 1 or 0, so codes 45 and 229 return one type whether or not the
     * native call ran.
     */
    protected static Integer flag(boolean b) {
        return new Integer(b ? 1 : 0);
    }

    /**
     * Pointer 0 means there is no such node and gives null. Any other pointer is wrapped together
     * with this canvas and its controls.
     */
    protected Element element(int p) {
        return p == 0 ? null : new Element(p, canvas, canvas.controls);
    }

    /**
     * Same rule as element, applied to the range pointers of codes 37 and 38.
     */
    protected Range range(int p) {
        return p == 0 ? null : new Range(p, canvas, canvas.controls);
    }

    /**
     * Handle 0 gives an empty array without any native call. Otherwise the length is read once and
     * items 0 to n-1 are fetched by index. An item pointer of 0 becomes a null entry, so the array
     * itself is never null but may hold nulls. For example, a length of 3 with a 0 item at index 1
     * gives {element, null, element}.
     */
    protected Element[] elements(int collection) {
        int n = collection == 0 ? 0 : NativeMozillaLibrary.getElementCollectionLength(collection);
        Element[] list = new Element[n];
        for (int i = 0; i < n; i++) {
            list[i] = element(NativeMozillaLibrary.getElementCollectionItem(collection, i));
        }
        return list;
    }

    /**
     * A null array gives Document[0]. Every frame pointer is wrapped as given, and the argument
     * order is pointer, controls, canvas, which differs from Element's order.
     */
    protected Document[] documents(int[] frames) {
        int n = frames == null ? 0 : frames.length;
        Document[] list = new Document[n];
        for (int i = 0; i < n; i++) {
            list[i] = new Document(frames[i], canvas.controls, canvas);
        }
        return list;
    }
}
