package com.melralix.event;

import java.util.EventListener;

/**
 *  <p>
 *
 *  The DOMListener interface is a user-implementable interface that allows
 *  monitoring of events that happen on the DOM itself.
 *  </p>
 *
 */
public interface DOMListener extends EventListener {

    /**
     *  <p>
     *
     *  This method fires when a checkbox is selected.
     *  </p>
     *
     *@param  e  The corresponding <code>DOMEvent</code> data.
     */
    public void onCheckBoxChecked(DOMEvent e);


    /**
     *  <p>
     *
     *  This method fires when a checkbox is unselected.
     *  </p>
     *
     *@param  e  The corresponding <code>DOMEvent</code> data.
     */
    public void onCheckBoxUnchecked(DOMEvent e);


    /**
     *  <p>
     *
     *  This method fires when a radio button is selected.
     *  </p>
     *
     *@param  e  The corresponding <code>DOMEvent</code> data.
     */
    public void onRadioSelected(DOMEvent e);


    /**
     *  <p>
     *
     *  This method fires when the text in an INPUT text box changes.
     *  </p>
     *
     *@param  e  The corresponding <code>DOMEvent</code> data.
     */
    public void onInputTextChanged(DOMEvent e);


    /**
     *  <p>
     *
     *  This method fires when a &lt;button .. &gt;, or input type="submit"
     *  button is clicked.
     *  </p>
     *
     *@param  e  The corresponding <code>DOMEvent</code> data.
     */
    public void onButtonClicked(DOMEvent e);

}
