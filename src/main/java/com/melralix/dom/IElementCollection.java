/*
 * A sized, indexed list of elements; Document wraps element arrays in one.
 */
package com.melralix.dom;

public abstract interface IElementCollection
{
    public abstract IElement item(int index);

    public abstract int length();

    public abstract IElementCollection tags(String tagName);

    public abstract String toString();
}
