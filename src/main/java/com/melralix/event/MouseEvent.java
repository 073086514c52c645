package com.melralix.event;

import com.melralix.dom.IElement;

import java.awt.Component;

/**
 * <p>The MouseEvent class is used to pass information from a user-generated
 * mouse event to the embedded browser.</p>
 * <p>
 * MouseEvents can carry the target DOM element, if known.
 *
 * 
 */
public class MouseEvent extends java.awt.event.MouseEvent {

	IElement targetElement = null;

	/**
	 * Creates a mouse event stamped with the current time; it is a popup
	 * trigger when the third button is in the modifiers.
	 */
	public MouseEvent(Component source, int id, int mods, 
			int clickx, int clicky, int clickcount) {
				
		super(source,id,System.currentTimeMillis(),mods,clickx,clicky,clickcount,
						(mods&java.awt.event.MouseEvent.BUTTON3_MASK)>0);
		
	}
	
	public MouseEvent(Component source, int id, int mods, 
			int clickx, int clicky, int clickcount, boolean popuptrigger) {
				
		super(source,id,System.currentTimeMillis(),mods,clickx,clicky,clickcount,
						popuptrigger);
		
	}
	
	/**
	* Returns the target DOM element ... if known.
	* @return IElement
	*/
	public IElement getTargetElement() {
		return targetElement;
	}	

	/**
	* Sets the already resolved target DOM element ...if known.
	* @param ielement
	*/
	public void setTargetElement(IElement ielement) {
		targetElement = ielement;
	}


}
