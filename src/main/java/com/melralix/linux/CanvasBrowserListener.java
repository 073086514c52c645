package com.melralix.linux;

import com.melralix.event.BrowserAdapter;
import com.melralix.event.BrowserEvent;

final class CanvasBrowserListener extends BrowserAdapter 
{
  
  
    final MozillaBrowserCanvas canvas;  
  
    CanvasBrowserListener(MozillaBrowserCanvas in) 
    {
        canvas = in;  
    }
    
    public void onLoadIntercept(BrowserEvent e)
    {  
        // while the headless flag is set, the first entry of a list that has one is checked before the size test
        boolean checkSize = MozillaPopupLinux.headless == 0 || canvas.blockedURLs.isEmpty();
        int i = 0;
        while (true)
        {
            if( checkSize && i >= canvas.blockedURLs.size() )
                return;
            if( e.getURL().equals(canvas.blockedURLs.elementAt(i)) )
            {
                e.blockLoad();
            }
            i++;
            checkSize = true;
        }
        
    }   
  
}
