/*
 * Closes the registration dialog when its cancel action fires, by hiding the shared
 * Registration.singleton without registering anything.
 */
package com.melralix.osx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RegistrationCancelListener implements ActionListener {

    final Registration registration;

    RegistrationCancelListener(Registration registration) {
        super();
        this.registration = registration;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        Registration.singleton.setVisible(false);
    }
}
