package com.melralix.linux;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;

/**
 * The about window: its register button opens the registration, its close button hides it.
 */
final class AboutBox extends JFrame
{
    AboutBox()
    {
        JButton register = new JButton("Register");
        JButton close = new JButton("Close");
        register.addActionListener(new AboutOkListener(this));
        close.addActionListener(new AboutHideListener(this));
        getContentPane().setLayout(new FlowLayout());
        getContentPane().add(register);
        getContentPane().add(close);
        // pack sizes the frame to both buttons before resizing is switched off, so the fixed size
        // fits them.
        pack();
        setResizable(false);
    }
}
