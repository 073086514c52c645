/*
 * Hides the about box it was built with whenever its action fires, without disposing of it.
 */
package com.melralix.osx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutCloseListener implements ActionListener
{

	final AboutBox aboutBox;

	AboutCloseListener(AboutBox aboutbox)
	{
		super();
		aboutBox = aboutbox;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		aboutBox.setVisible(false);
	}
}
