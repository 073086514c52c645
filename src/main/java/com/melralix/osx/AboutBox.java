package com.melralix.osx;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The about window. AboutBoxCreator makes the one instance, AboutBoxDisplayer sets its message,
 * packs and shows it; its register button opens the registration, its close button hides it.
 */
final class AboutBox extends JFrame
{
	/**
	 * All instances share these statics. Each constructor replaces errorMessage, so it holds the
	 * newest box's label.
	 */
	static AboutBox singleton;
	/**
	 * volatile, so a thread reading created sees the write made on another thread.
	 */
	static volatile boolean created = false;
	static boolean registered = false;
	static JLabel errorMessage;

	AboutBox()
	{
		errorMessage = new JLabel();
		JButton register = new JButton("Register");
		JButton close = new JButton("Close");
		register.addActionListener(new AboutOkListener(this));
		close.addActionListener(new AboutCloseListener(this));
		JPanel buttons = new JPanel(new FlowLayout());
		buttons.add(register);
		buttons.add(close);
		getContentPane().add(errorMessage, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// No pack here; AboutBoxDisplayer packs after setting the message.
		setResizable(false);
	}
}
