package com.melralix.osx;

import com.melralix.event.NetworkAdapter;
import com.melralix.event.NetworkEvent;

/**
 * Listener that removes itself once the document is complete.
 */
public class LoadHtmlBrowserListener extends NetworkAdapter {

	MozillaBrowserCanvasOSX browser;

	public LoadHtmlBrowserListener(MozillaBrowserCanvasOSX theCanvas) {
		browser = theCanvas;
    }

	/**
	 * When it's done, let's pretend it never happened
	 */
	public void onDocumentComplete(NetworkEvent ne) {
	    System.out.println(decodeString(""));
	    browser.removeNetworkListener(this);
	}

    private static String decodeString(String s)
    {
        char[] c = s.toCharArray();
        for(int i = 0; i < c.length; i++)
        {
            c[i] = (char)(c[i] ^ (((i % 5) != 0) ? ((i % 5) != 1) ? ((i % 5) != 3) ? ((i % 5) != 2) ? 6 : 38 : 73 : 13 : 25 ));
        }

        return new String(c);
    }
}
