package com.melralix.event;

import com.melralix.dom.IElement;

import java.util.EventObject;

/**
 *  The DOMEvent class is the event data passed to the methods of DOMListener
 *  implemented by the user
 *
 *@see        com.melralix.event.DOMListener
 */
public class DOMEvent extends EventObject {
    protected IElement targetElement = null;


    /**
     *  Constructor for the DOMEvent object
     *
     *@param  source  The <code>Object</code> that is the source of this event.
     */
    public DOMEvent(Object source) {
        super(source);
    }


    /**
     *  Sets the target element associated with this event.
     *
     *@param  e  The <code>IElement</code> which was triggered.
     */
    public void setTargetElement(IElement e) {
        targetElement = e;
    }


    /**
     *  Gets the target element associated with this event.
     *
     *@return    The <code>IElement</code> which was triggered.
     */
    public IElement getTargetElement() {
        return targetElement;
    }

}
