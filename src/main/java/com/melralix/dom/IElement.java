/*
 * Declares the per-element operations: attributes, id, class name, title and language; inner and
 * outer HTML or text; inserting content next to the element; offset geometry and the offset
 * parent; walking up by parent links and down through getChildElements; and clicking or scrolling
 * into view. Document hands these out from getBody, createElement, getElementById and
 * elementFromPoint.
 */
package com.melralix.dom;

public abstract interface IElement
{
    public abstract String getClassName();

    public abstract void putClassName(String className);

    public abstract void click();

    public abstract boolean contains(IElement element);

    public abstract IElementCollection filters();

    /**
     * getAttribute, setAttribute and removeAttribute each take a long flags value whose meaning is
     * left to the implementation.
     */
    public abstract String getAttribute(String name, long flags);

    public abstract String getId();

    public abstract void putId(String id);

    public abstract String getInnerHTML();

    public abstract void putInnerHTML(String html);

    public abstract String getInnerText();

    public abstract void putInnerText(String text);

    public abstract void insertElementAdjHTML(String where, String html);

    public abstract void insertAdjacentHTML(String where, String html);

    public abstract void insertAdjacentText(String where, String text);

    public abstract boolean isTextEdit();

    public abstract String getLang();

    public abstract void putLang(String lang);

    public abstract String getLanguage();

    public abstract void putLanguage(String language);

    public abstract long getOffsetHeight();

    public abstract long getOffsetLeft();

    public abstract IElement getOffsetParent();

    public abstract long getOffsetTop();

    public abstract long getOffsetWidth();

    public abstract String getOuterHTML();

    public abstract void putOuterHTML(String html);

    public abstract String getOuterText();

    public abstract void putOuterText(String text);

    public abstract IElement getParentElement();

    public abstract IElement getParentTextEdit();

    public abstract boolean removeAttribute(String name, long flags);

    public abstract void scrollIntoView(boolean alignToTop);

    public abstract void setAttribute(String name, Object value, long flags);

    public abstract long getSourceIndex();

    public abstract String getTagName();

    public abstract String getTitle();

    public abstract void putTitle(String title);

    public abstract IElementCollection getChildElements();

    public abstract boolean isTextNode();

    public abstract String getTextNodeText();

    public abstract String getValue();

    public abstract void setValue(String value);

    public abstract String toString();

    public abstract String[] getAttributes();

    /**
     * Overloads Object.equals with an IElement parameter, so a call through an Object reference
     * uses the inherited comparison instead.
     */
    public abstract boolean equals(IElement element);
}
