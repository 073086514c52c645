/*
 * Runnable that builds the popup's window by calling createWindow.
 */
package com.melralix.linux;

final class PopupInitTask implements Runnable {
   
    final MozillaPopupLinux popup;
    
    PopupInitTask( MozillaPopupLinux p )
    {
       popup = p;
    }
    
    public void run()
    {
        popup.createWindow();
    }
}
