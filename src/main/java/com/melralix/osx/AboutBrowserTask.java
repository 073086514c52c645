/*
 * Opens the native browser's about dialog for the canvas as a NativeTask. When the canvas's
 * browser type equals a decoded name it calls showAbout, and otherwise, or also when flowFlag is
 * nonzero, it calls showAboutSafari.
 */
package com.melralix.osx;

class AboutBrowserTask extends NativeTask {

    public AboutBrowserTask(NativeBrowserCanvas peer) {
        super(peer);
    }

    /**
     * Returns true and calls nothing while getNativeState() is 0; once a dialog call has been made
     * it returns false.
     */
    public boolean task() {
        if (canvas.getNativeState() != 0) {
            if (canvas.getBrowserType().equals(decodeString(""))) {
                NativeMozillaLibrary.showAbout(canvas.getNativeHandle());
                if (NativeMozillaLibrary.flowFlag == 0) {
                    return false;
                }
            }
            NativeMozillaLibrary.showAboutSafari(canvas.getNativeHandle());
            return false;
        }
        return true;
    }

    /**
     * XORs each character with one of five keys chosen by its index modulo 5.
     */
    private static String decodeString(String text) {
        char tchars[]           = text.toCharArray();
        int tlen                = tchars.length;
        for(int x = 0; x < tlen; x++) {
            int key;
            switch (x % 5) {
                case 0:
                    key = 127;
                    break;
                case 1:
                    key = 99;
                    break;
                case 2:
                    key = 48;
                    break;
                case 3:
                    key = 40;
                    break;
                default:
                    key = 100;
                    break;
            }
            tchars[x]           ^= (char) key;
        }
        return new String(tchars);
    }
}
