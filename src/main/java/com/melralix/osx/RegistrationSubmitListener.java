/*
 * Handles the submit action: it hides the shared Registration.singleton dialog first, then calls
 * register on the Registration this listener was created with.
 */
package com.melralix.osx;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RegistrationSubmitListener implements ActionListener {

    final Registration registration;

    RegistrationSubmitListener(Registration registration) {
        super();
        this.registration = registration;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        Registration.singleton.setVisible(false);
        registration.register();
    }
}
