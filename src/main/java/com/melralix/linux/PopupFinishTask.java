/*
 * Runnable that calls showWindow on the popup, so the showing step can be queued like any other
 * task.
 */
package com.melralix.linux;

// Referenced classes of package com.melralix.linux:
//            MozillaPopupLinux

final class PopupFinishTask
    implements Runnable
{

    PopupFinishTask( MozillaPopupLinux p )
    {
        popup = p;
    }

    public void run()
    {
        popup.showWindow();
    }

    private final MozillaPopupLinux popup;
}
