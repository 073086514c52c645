package com.melralix.linux;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class Registration$LimitField extends KeyAdapter {
    protected int maxLength;
    protected JComponent nextFocus;
    final Registration registration;

    public Registration$LimitField(Registration registration, int maxLength, JComponent nextFocus) {
        this.registration = registration;
        // keyTyped runs before the typed character is inserted
        this.maxLength = maxLength - 1;
        this.nextFocus = nextFocus;
    }

    public void keyTyped(KeyEvent evt) {
        JTextField field2 = (JTextField)evt.getSource();
        if(field2.getText().length() == this.maxLength) {
            this.nextFocus.requestFocus();
        }

    }
}
