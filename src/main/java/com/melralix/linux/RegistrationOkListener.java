/*
 * On OK it hides Registration.singleton, then calls sendRegistration on the instance given at
 * construction, so the dialog is hidden before sending starts.
 */
package com.melralix.linux;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.melralix.linux:
//            Registration

final class RegistrationOkListener
    implements ActionListener
{

    RegistrationOkListener( Registration ri )
    {
        registration = ri;
    }

    public void actionPerformed( ActionEvent e )
    {
        Registration.singleton.setVisible( false );
        registration.sendRegistration();
    }

    final Registration registration;
}
