/*
 * On action, calls Registration.annoyThePoorOldUser and then hides the about box, so that call
 * runs while the box is still shown.
 */
package com.melralix.osx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class AboutOkListener implements ActionListener
{

	final AboutBox aboutBox;

	AboutOkListener(AboutBox aboutbox)
	{
		super();
		aboutBox = aboutbox;
	}

	public void actionPerformed(ActionEvent actionevent)
	{
		Registration.annoyThePoorOldUser();
		aboutBox.setVisible(false);
	}
}
