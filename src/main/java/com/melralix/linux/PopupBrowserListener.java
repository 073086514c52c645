/*
 * Keeps a popup's window in step with its browser. Title changes become the window title, and URL
 * changes are stored as the popup's pending URL through MozillaPopupLinux.setPendingUrl.
 */
package com.melralix.linux;

import com.melralix.event.BrowserAdapter;
import com.melralix.event.BrowserEvent;

// Referenced classes of package com.melralix.linux:
//            MozillaPopupLinux

final class PopupBrowserListener extends BrowserAdapter
{

    PopupBrowserListener( MozillaPopupLinux popupIn )
    {
        popup = popupIn;
    }

    public void onTitleChange( BrowserEvent titleChangeEvent )
    {
        popup.window.setTitle( titleChangeEvent.getTitle() );
    }

	public void onURLChange( BrowserEvent urlChangeEvent )
	{
        MozillaPopupLinux.setPendingUrl(popup, urlChangeEvent.getURL());
	}


    final MozillaPopupLinux popup;
}
