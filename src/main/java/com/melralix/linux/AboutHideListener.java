/*
 * Hides the about box when its button fires; the box object is kept, so it can be shown again
 * later.
 */
package com.melralix.linux;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

// Referenced classes of package com.melralix.linux:
//            AboutBox

final class AboutHideListener
    implements ActionListener
{

    AboutHideListener( AboutBox ai )
    {
        aboutBox = ai;
    }

    public void actionPerformed( ActionEvent e )
    {
        aboutBox.setVisible( false );
    }

    final AboutBox aboutBox;
}
