/*
 * Handles the about box's OK button: it first calls Registration.annoyThePoorOldUser and only then
 * hides the box.
 */
package com.melralix.linux;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.melralix.linux:
//            AboutBox, Registration

final class AboutOkListener implements ActionListener
{

	AboutOkListener(AboutBox ai) {
		aboutBox = ai;
		}

	public void actionPerformed(ActionEvent e) {
			Registration.annoyThePoorOldUser();
		aboutBox.setVisible(false);
		}

	final AboutBox aboutBox;
}
