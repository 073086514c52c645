/*
 * Stops page loads whose URL appears in the owning canvas's blockedURLs list: onLoadIntercept
 * walks the list and blocks the event on an exact string match.
 */
package com.melralix.osx;

import com.melralix.event.BrowserAdapter;
import com.melralix.event.BrowserEvent;

final class BlockedUrlInterceptor extends BrowserAdapter {

    final MozillaBrowserCanvasOSX ownerM;


    BlockedUrlInterceptor(MozillaBrowserCanvasOSX canvas) {
        this.ownerM = canvas;
    }


    public void onLoadIntercept(BrowserEvent event) {
        int index = 0;
        boolean checkBounds = NativeMozillaLibrary.flag == 0;

        while (true) {
            if (checkBounds) {
                if (index >= this.ownerM.blockedURLs.size()) {
                    return;
                }
                checkBounds = false;
                continue;
            }

            // Matching uses equals, so any difference in case or spelling lets the load through;
            // the scan keeps going after a hit.
            if (event.getURL().equals(this.ownerM.blockedURLs.elementAt(index))) {
                event.blockLoad();
            }
            index++;
            checkBounds = true;
        }
    }
}
