/*
 * An ordered list of style rules, read by index, extended by addRule, and switchable on or off.
 */
package com.melralix.dom;

public abstract interface IStyleSheet
{
    public abstract IStyleRule getRule(int index);

    public abstract int rulesLength();

    public abstract void setDisabled(boolean disabled);

    public abstract boolean isDisabled();

    public abstract IStyleRule addRule(String selector, String style);
}
