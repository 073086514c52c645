package com.melralix.osx;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * Moves the focus on when a field is about to reach its length limit.
 */
public class Registration$LimitField extends KeyAdapter {

    protected int maxLength;
    protected JComponent nextFocus;

    final Registration registration;

    public Registration$LimitField(Registration registration, int i, JComponent jcomponent)
    {
        this.registration = registration;

        maxLength = i - 1;
        nextFocus = jcomponent;
    }

	public void keyTyped(KeyEvent ke) {
        if( ((JTextField)ke.getSource()).getText().length() == maxLength )
        { nextFocus.requestFocus(); }
    }
}
