/*
 * When the popup's window is destroyed, it destroys the popup, sets its closing flag and then
 * closes it, in that order.
 */
package com.melralix.linux;

import com.melralix.event.WindowAdapter;
import com.melralix.event.WindowEvent;

// Referenced classes of package com.melralix.linux:
//            MozillaPopupLinux

final class PopupWindowListener extends WindowAdapter
{

    PopupWindowListener( MozillaPopupLinux popupIn )
    {
        popup = popupIn;
    }

    public void onWindowDestroy( WindowEvent e )
    {
        popup.destroy();
        popup.closing = true;
        popup.close();
    }

    final MozillaPopupLinux popup;
}
