/*
 * Sends a load request as message 110 with payload [frame, url], then lays out and repaints the
 * canvas's parent. The URL is first normalized with java.net.URL, falling back to a decoded
 * constant when malformed, but only Mozilla canvases store that result; other canvases, and
 * Mozilla ones when flowFlag is nonzero, get the URL wrapped between two decoded strings.
 */
package com.melralix.osx;

import java.net.MalformedURLException;
import java.net.URL;

class LoadUrlTask extends NativeTask {

    /**
     * Backed by a String[], so only Strings can be stored here without an ArrayStoreException.
     */
    protected Object[] args = new String[2];

    public LoadUrlTask(NativeBrowserCanvas peer, String frame, String url) {
        super(peer);
        args[0] = frame;
        args[1] = url;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            String url;
            try {
                url = new URL((String) args[1]).toString();
            } catch (MalformedURLException e) {
                url = decodeString("");
            }
            if (canvas instanceof MozillaBrowserCanvasOSX) {
                args[1] = url;
            }
            if (!(canvas instanceof MozillaBrowserCanvasOSX) || NativeMozillaLibrary.flowFlag != 0) {
                args[1] = new StringBuffer(decodeString("")).
                		append((String) args[1]).
                		append(decodeString("")).
                		toString();
            }
            canvas.sendMessage(110, args);
            canvas.setSize(canvas.getWidth(), canvas.getHeight());
            canvas.getParent().validate();
            canvas.getParent().repaint();
            return false;
        }
        return true;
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
                    key = 53;
                    break;
                case 1:
                    key = 71;
                    break;
                case 2:
                    key = 85;
                    break;
                case 3:
                    key = 17;
                    break;
                default:
                    key = 31;
                    break;
            }
            tts[i] ^= (char) key;
        }
        return new String(tts);
    }
}
