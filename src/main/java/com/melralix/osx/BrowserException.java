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

    private static String decodeString(String los) {
        final char[] mingled = los.toCharArray();
        final int loafCount = mingled.length;

        for (int i = 0; i < loafCount; i++) {
            char cheeselet = mingled[i];
            int curli = i;
            int cellar;

            switch (i % 5) {
                case 0:
                    cellar = 33;
                    break;
                case 1:
                    cellar = 111;
                    break;
                case 2:
                    cellar = 36;
                    break;
                case 3:
                    cellar = 9;
                    break;
                default:
                    cellar = 79;
            }

            mingled[curli] = (char) (cheeselet ^ cellar);
        }

        return new String(mingled);
    }

}
