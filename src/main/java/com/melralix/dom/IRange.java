/*
 * A span between a start and an end position, each set as an element plus an offset or relative to
 * an element, with collapsing, deleting and wrapping of its contents. Document creates ranges
 * through createRange and getSelectionAsRange.
 */
package com.melralix.dom;

public abstract interface IRange
{
    public abstract void setStart(IElement node, int offset);

    public abstract void setStartBefore(IElement node);

    public abstract void setStartAfter(IElement node);

    public abstract void setEnd(IElement node, int offset);

    public abstract void setEndBefore(IElement node);

    public abstract void setEndAfter(IElement node);

    public abstract void collapse(boolean toStart);

    public abstract void deleteContents();

    public abstract void surroundContents(IElement newParent);

    public abstract String toString();

    public abstract IElement getStartContainer();

    public abstract IElement getEndContainer();

    public abstract int getStartOffset();

    public abstract int getEndOffset();

    public abstract IElement getCommonAncestorContainer();
}
