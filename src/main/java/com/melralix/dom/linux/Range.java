/*
 * Wraps a browser-side range, identified by an integer handle, behind IRange using the same
 * request pattern as Element. Each method builds a GetDomDoc from the canvas, the handle, an
 * operation code and any arguments, and schedules it on the ControlQueue. Boundary setters and
 * surroundContents send the Element handles of their arguments. Getters read getResult right after
 * scheduling and cast it.
 */
package com.melralix.dom.linux;

import com.melralix.dom.IElement;
import com.melralix.dom.IRange;
import com.melralix.linux.ControlQueue;
import com.melralix.linux.GetDomDoc;
import com.melralix.linux.MozillaBrowserCanvas;

public class Range implements IRange {
    /**
     * Unlike Element's handle, this one is private, so no other class in the package reads it.
     */
    private int Pointer;
    protected ControlQueue controls;
    protected MozillaBrowserCanvas browser;

    public Range(int aPointer, MozillaBrowserCanvas browser, ControlQueue controls) {
        Pointer = aPointer;
        this.controls = controls;
        this.browser = browser;
    }

    public void	setStart(IElement refNode, int offset) {
        // refNode must be an Element: other IElement implementations fail the cast, and null
        // throws NullPointerException. The offset is passed through without any range check.
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 407, ((Element) refNode).Pointer, offset);
        controls.schedule(getdomdoc);
    }

    public void setStartBefore(IElement refNode) {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 409, ((Element) refNode).Pointer);
        controls.schedule(getdomdoc);
    }

    public void setStartAfter(IElement refNode) {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 410, ((Element) refNode).Pointer);
        controls.schedule(getdomdoc);
    }

    public void	setEnd(IElement refNode, int offset) {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 411, ((Element) refNode).Pointer, offset);
        controls.schedule(getdomdoc);
    }

    public void setEndBefore(IElement refNode) {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 412, ((Element) refNode).Pointer);
        controls.schedule(getdomdoc);
    }

    public void setEndAfter(IElement refNode) {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 408, ((Element) refNode).Pointer);
        controls.schedule(getdomdoc);
    }

    public void	collapse(boolean toStart) {
        // The boolean is sent unchanged and selects which boundary the range collapses to.
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 413, toStart);
        controls.schedule(getdomdoc);
    }

    public void	deleteContents() {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 406);
        controls.schedule(getdomdoc);
    }

    public void surroundContents(IElement newParent) {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 405, ((Element) newParent).Pointer);
        controls.schedule(getdomdoc);
    }

    public String toString() {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 400);
        controls.schedule(getdomdoc);
        // toString sends a request instead of describing the object locally, so even string
        // conversion for logging goes through the queue.
        return (String) getdomdoc.getResult();
    }

    public IElement getStartContainer() {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 404);
        controls.schedule(getdomdoc);
        // Container getters cast the result to IElement, and a null result passes through
        // unchanged.
        return (IElement) getdomdoc.getResult();
    }

    public IElement getEndContainer() {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 402);
        controls.schedule(getdomdoc);
        return (IElement) getdomdoc.getResult();
    }

    public int getStartOffset()	 {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 403);
        controls.schedule(getdomdoc);
        // The Integer result is auto-unboxed to int, so a null result throws NullPointerException.
        return (Integer) getdomdoc.getResult();
    }

    public int getEndOffset() {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 401);
        controls.schedule(getdomdoc);
        return (Integer) getdomdoc.getResult();
    }

    public IElement getCommonAncestorContainer() {
        GetDomDoc getdomdoc = new GetDomDoc(browser, Pointer, 414);
        controls.schedule(getdomdoc);
        return (IElement) getdomdoc.getResult();
    }
}
