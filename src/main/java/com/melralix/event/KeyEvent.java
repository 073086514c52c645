package com.melralix.event;

import java.awt.Component;

/**
 * <p>The KeyEvent class is used to pass information from a user-generated 
 * keyboard event to the embedded browser.</p>
 */
public class KeyEvent extends java.awt.event.KeyEvent {
		
	/**
	 * Creates a key event stamped with the current time.
	 */
	public KeyEvent(Component source, int id, int modifiers, 
					int keycode, char keychar) {
		
		super(source,id,System.currentTimeMillis(),modifiers,keycode,
					keychar);
		
	}

}
