/*
 * Top-level window that hosts a browser canvas for a popup. The constructor reparents the canvas,
 * copies its popup settings, embeds it, reacts to its title, resize and destroy events, and shows
 * the window. Width, Height, bSizeSet and bFirstTimeCalled are shared with PopupShowAdapter, which
 * reapplies a size that was requested before the first show.
 */
package com.melralix.windows;

import com.melralix.IBrowserCanvas;
import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;
import com.melralix.event.WindowEvent;
import com.melralix.event.WindowListener;

import java.awt.Canvas;

import javax.swing.JFrame;

public class PopupFrame extends JFrame implements BrowserListener, WindowListener {
	IBrowserCanvas browser;
	protected int Width = 600;
	protected int Height = 375;
	protected boolean bSizeSet = false;
	protected boolean bFirstTimeCalled = false;

	public PopupFrame(IBrowserCanvas cvs, int compat) {
		// browser must be assigned before spawnPrefs, which writes to it while reading from the
		// canvas passed in; the cast below needs the reparented object to be an AWT Canvas.
		browser = BrowserFactory.doReparenting(cvs, compat);
		spawnPrefs(cvs);
		
		Canvas c = (Canvas)browser;
		// The layout constraint string is produced at run time by xorText.
		getContentPane().add(xorText(""), c);
		browser.addBrowserListener(this);
		browser.addWindowListener(this);

		addWindowListener(new PopupWindowCloseAdapter(this));
		addComponentListener(new PopupShowAdapter(this));

		// Uses Width and Height, which stay 600 by 375 unless a resize event arrived after the
		// listeners were added above.
		setSize(Width, Height);
		show();
	}

	protected void spawnPrefs(IBrowserCanvas cvs){
		browser.allowPopups(cvs.getAllowPopups());
		browser.setPopupParentWindow(cvs.getPopupParentWindow());
		browser.enableDefaultContextMenu(cvs.getDefaultContextMenuStatus());
	}

	public void onTitleChange(BrowserEvent e) {
		setTitle(e.getTitle());
	}
	public void onContextMenu(BrowserEvent e) {}
	public void onLinkChange(BrowserEvent e) {}
	public void onURLChange(BrowserEvent e) {}
	public void onNewWindow(WindowEvent e) {}
	public void onNavigationCancelled(BrowserEvent e) {}
	public void onLoadIntercept(BrowserEvent e) {}
	public void onBeforeNavigate(BrowserEvent e) {}
	public void onWindowDestroy(WindowEvent e) {
		// Hides and disposes this frame when the browser reports its window destroyed.
		hide();
		dispose();
	}
	public void onWindowResize(WindowEvent e){
		Width = e.getWidth();
		Height = e.getHeight();
		// The requested size is stored and flagged even when too small to apply; a 1 by 400
		// request changes nothing now, but PopupShowAdapter applies those values on first show.
		bSizeSet = true;
		if (Width > 1 && Height > 1) 
			setSize(Width, Height);
	}
	
	/**
	 * Same five-key repeating XOR scheme as DocumentCompleteTask, but with its own keys; the
	 * output has the input's length.
	 */
	private static String xorText(String toenc) {
        char[] eStr = toenc.toCharArray();
        int eStrLen = eStr.length;
        char guard;
        int i=0;
        for (; i < eStrLen; i++) {
            guard = eStr[i];
            switch (i % 5) {
                case 0:
                    guard = (char) (guard ^ 31);
                    break;
                case 1:
                    guard = (char) (guard ^ 40);
                    break;
                case 2:
                    guard = (char) (guard ^ 94);
                    break;
                case 3:
                    guard = (char) (guard ^ 35);
                    break;
                default:
                    guard = (char) (guard ^ 4);
                    break;
            }
            eStr[i] = guard;
        }

        return new String(eStr);
    }
}
