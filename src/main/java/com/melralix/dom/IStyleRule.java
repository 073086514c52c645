/*
 * One style rule: its selector, its full CSS text, and access to single properties.
 */
package com.melralix.dom;

public abstract interface IStyleRule
{
    public abstract String getSelectorText();

    public abstract String getCSSText();

    public abstract String getProperty(String name);

    public abstract void setProperty(String name, String value);
}
