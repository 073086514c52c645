/*
 * Unchecked exception for failed native calls. It is built either with a message from the caller
 * or with a default message produced by decodeText.
 */
package com.melralix.linux;

class NativeCallException extends RuntimeException {
    /**
     * Default constructor
     */
    public NativeCallException() {
        super(decodeText(""));
    }

    /**
     * Constructor includes a descriptive message
     *
     * @param message  Descriptive message
     */
    public NativeCallException(String message) {
        super(message);
    }
    
    /**
     * Decode obfuscated text.
     *
     * @param value  Value to decode.
     */
    private static String decodeText(String value) {
        // Each character is XORed with one of five fixed keys chosen by its index modulo 5. The
        // output has the same length as the input, and running the same pass again restores the
        // input.
        char[] chars = value.toCharArray();
        for (int i = 0, len = chars.length;i < len;i += 1) {
            switch(i%5) {
            case 0:
                chars[i] = (char) (chars[i] ^ 71);
                break;
            case 1:
                chars[i] = (char) (chars[i] ^ 121);
                break;
            case 2:
                chars[i] = (char) (chars[i] ^ 5);
                break;
            case 3:
                chars[i] = (char) (chars[i] ^ 108);
                break;
            default:
                chars[i] = (char) (chars[i] ^ 20);
                break;
            }
        }
        return new String(chars);
    }
}
