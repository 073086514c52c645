package com.melralix.osx;

import com.melralix.IBrowserCanvas;
import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;
import com.melralix.event.WindowEvent;
import com.melralix.event.WindowListener;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.SwingUtilities;

/**
 * Class that functions as the "pop-up", or, new window, on OSX.
 */
public class MozillaPopupOSX implements WindowListener, BrowserListener {

    Frame frame;

    MozillaBrowserCanvasOSX browser;
    IBrowserCanvas canvas;
    boolean ready = true;

    MozillaPopupOSX(NativeBrowserCanvas can, MozillaBrowserCanvasOSX browsercanvas, int width, int height) {
        canvas = can;
        browser = browsercanvas;
        frame = new Frame();
        frame.setSize(width, height + 10);
        frame.setLayout(new BorderLayout());
        frame.add(decodeString(""), browser);
        frame.addWindowListener(new MozillaPopupCloseListener(this));

        browser.addWindowListener(this);
        browser.addBrowserListener(this);
        // Don't let it block the current thread with these calls
        SwingUtilities.invokeLater(new PopupShowRunnable(this));
    }

    MozillaPopupOSX(NativeBrowserCanvas can, int width, int height, int x, int y){
        canvas = can;
        browser = BrowserFactory.spawnMozillaPopupCustom(width, height, x, y);
        int thisX = x;
        int thisY = y;

        browser.addWindowListener(this);
        browser.addBrowserListener(this);
        // Don't let it block the current thread with these calls
        SwingUtilities.invokeLater(new PopupCreateRunnable(this,thisX,thisY));
    }

    /**
     * Detects anytime a new window is opened and constructs a mozilla
     * pop-up window to encapsulate it.
     */
    public void onNewWindow(WindowEvent e) {
        new MozillaPopupOSX(((NativeBrowserCanvas)e.getSource()), (MozillaBrowserCanvasOSX)e.getPopupBrowser(), e.getWidth(), e.getHeight());
    }

	public void onWindowDestroy(WindowEvent e) {
	}

    public void onWindowResize(WindowEvent e) {
        final int thisWidth = e.getWidth();
        final int thisHeight = e.getHeight();

        // Don't let it block the current thread with these calls
        SwingUtilities.invokeLater(new PopupResizeTask(this, thisWidth, thisHeight));
    }

    public void onBeforeNavigate(BrowserEvent e) {
    }

    public void onContextMenu(BrowserEvent e) {
    }

    public void onLinkChange(BrowserEvent e) {
    }

    public void onLoadIntercept(BrowserEvent e) {
    }

    public void onNavigationCancelled(BrowserEvent e) {
    }

    public void onTitleChange(BrowserEvent e) {
		frame.setTitle(e.getTitle() + "");
	}

    public void onURLChange(BrowserEvent e) {
    }

    private static String decodeString(String s)
    {
        char[] c = s.toCharArray();
        for(int i = 0; i < c.length; i++)
        {
            c[i] = (char)(c[i] ^ (((i % 5) != 0) ? ((i % 5) != 1) ? ((i % 5) != 3) ? ((i % 5) != 2) ? 0x5a : 0x52 : 0x62 : 0x45 : 0x56 ));
        }

        return new String(c);
    }
}
