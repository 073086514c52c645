package com.melralix.osx;

/**
 * @exclude This is intended for internal use only.
 */
class BrowserException extends RuntimeException {
    /**
     * Creates a new exception with no message
     */
    public BrowserException() {
        super(decodeString(""));
    }

    /**
     * Creates a new exception
     *
     * @param message A brief message describing the problem.
     */
    public BrowserException(String message) {
        super(message);
    }

    /**
     * Creates a new exception with a cause
     *
     * @param message A brief message describing the problem.
     * @param cause   The original exception that triggered this exception to be
     *                created.
     */
    public BrowserException(String message, Throwable cause) {
        super(message, cause);
    }


    /**
     * Creates a new exception with a cause
     *
     * @param cause The original exception that triggered this exception to be
     *              created.
     */
    public BrowserException(Throwable cause) {
        super(cause);
    }

    private static String decodeString(String encoded) {
        final char[] chars = encoded.toCharArray();
        final int length = chars.length;

        for (int i = 0; i < length; i++) {
            char c = chars[i];
            int key;

            switch (i % 5) {
                case 0:
                    key = 33;
                    break;
                case 1:
                    key = 111;
                    break;
                case 2:
                    key = 36;
                    break;
                case 3:
                    key = 9;
                    break;
                default:
                    key = 79;
            }

            chars[i] = (char) (c ^ key);
        }

        return new String(chars);
    }

}
