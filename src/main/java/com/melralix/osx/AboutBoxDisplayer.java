/*
 * Waits on its own thread until the shared AboutBox exists, then fills its message label with text
 * chosen by registration state and shows the dialog. It depends on AboutBoxCreator setting created
 * only after singleton is assigned, so singleton is ready once the wait ends.
 */
package com.melralix.osx;

final class AboutBoxDisplayer extends Thread {

    public void run() {
        // Spins without sleeping until created turns true, so a thread that sets it must also run
        // or this loop never ends.
        while (!AboutBox.created) {
            ;
        }

        String message;
        // When registered, the message depends on whether NativeMozillaLibrary.flag is nonzero;
        // otherwise a third message is used.
        if (AboutBox.registered) {
            message = decodeString("");
            if (NativeMozillaLibrary.flag != 0) {
                message = decodeString("");
            }
        } else {
            message = decodeString("");
        }

        AboutBox.errorMessage.setText(message);
        // pack sizes the dialog to the new text before it is shown.
        AboutBox.singleton.pack();
        AboutBox.singleton.setVisible(true);
    }

    /**
     * Rebuilds a string by XOR-ing each character with one of five fixed keys chosen by position
     * modulo 5; index 7, for example, uses the third key.
     */
    private static String decodeString(String encoded) {
        char[] chars = encoded.toCharArray();
        char[] buffer = chars;
        int length = chars.length;

        for (int i = 0; i < length; ++i) {
            int index = i;
            char current = buffer[index];
            char key;
            switch (i % 5) {
                case 0:
                    key = 18;
                    break;
                case 1:
                    key = 105;
                    break;
                case 2:
                    key = 78;
                    break;
                case 3:
                    key = 33;
                    break;
                default:
                    key = 71;
            }

            buffer[index] = (char) (current ^ key);
        }

        return new String(buffer);
    }
}
