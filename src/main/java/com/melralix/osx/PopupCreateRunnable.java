/*
 * Builds the AWT Frame for a Mozilla popup, stores it in popup.frame, places the popup's browser
 * in it under a BorderLayout constraint, attaches a PopupCloseListener and shows it.
 */
package com.melralix.osx;

import java.awt.BorderLayout;
import java.awt.Frame;

final class PopupCreateRunnable implements Runnable {
	
	final MozillaPopupOSX		popup;
	private final int width;
	private final int height;
	
	PopupCreateRunnable(MozillaPopupOSX popup, int width, int height) {
		this.popup = popup;
		this.width = width;
		this.height = height;
	}
	
	public void run() {
		popup.frame = new Frame();
		// The frame is 10 pixels taller than requested, so a 400 by 300 popup gets a 400 by 310
		// frame.
		popup.frame.setSize(width, (height + 10));
		popup.frame.setLayout(new BorderLayout());
		popup.frame.add((decodeString("")), popup.browser);
		popup.frame.addWindowListener(new PopupCloseListener(this));
		popup.frame.show();
	}

	static MozillaPopupOSX getPopup(PopupCreateRunnable creator) {
		return creator.popup;
	}

    /**
     * XORs each character with one of five keys picked by index modulo 5.
     */
    private static String decodeString(String s) {
        char tts[] = s.toCharArray();
        int i = 0;
        for (int j = tts.length; i < j; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 46;
                    break;
                case 1:
                    key = 64;
                    break;
                case 2:
                    key = 37;
                    break;
                case 3:
                    key = 44;
                    break;
                default:
                    key = 98;
                    break;
            }
            tts[i] ^= (char) key;
        }
        return new String(tts);
    }
}
