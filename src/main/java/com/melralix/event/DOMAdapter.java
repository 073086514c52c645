package com.melralix.event;

/**
 *  <p>
 *
 *  The following class is an event adapter. It provides default
 *  implementations for all of the methods in the DOMListener interface. By
 *  extending this class, you can selectively choose which events you want to
 *  override without having to provide a default implementation for the ones you
 *  don't want to use.
 *  </p>
 *
 */
public abstract class DOMAdapter implements DOMListener {
    /**
     *  <p>
     *
     *  This method fires when a checkbox is selected.
     *  </p>
     *
     *@param  de  The corresponding <code>DOMEvent</code> data.
     */
    public void onCheckBoxChecked(DOMEvent de) { }


    /**
     *  <p>
     *
     *  This method fires when a checkbox is unselected.
     *  </p>
     *
     *@param  de  The corresponding <code>DOMEvent</code> data.
     */
    public void onCheckBoxUnchecked(DOMEvent de) { }


    /**
     *  <p>
     *
     *  This method fires when a radio button is selected.
     *  </p>
     *
     *@param  de  The corresponding <code>DOMEvent</code> data.
     */
    public void onRadioSelected(DOMEvent de) { }


    /**
     *  <p>
     *
     *  This method fires when the text in an INPUT text box changes.
     *  </p>
     *
     *@param  de  The corresponding <code>DOMEvent</code> data.
     */
    public void onInputTextChanged(DOMEvent de) { }


    /**
     *  <p>
     *
     *  This method fires when a button is clicked, or when a submit INPUT
     *  button is clicked (which causes submission of a form).
     *  </p>
     *
     *@param  de  The corresponding <code>DOMEvent</code> data.
     */
    public void onButtonClicked(DOMEvent de) { }
}
