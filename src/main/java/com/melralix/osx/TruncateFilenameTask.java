/*
 * Sends message 210 with payload [original name, shortened name], where the shortened name is the
 * part before the last dot plus a decoded suffix. Names with no dot, or whose last dot is the
 * first character, send nothing; task() returns true only while native state is 0.
 */
package com.melralix.osx;

class TruncateFilenameTask extends NativeTask {

    protected String filename;
    protected Object[] arr = new Object[2];

    public TruncateFilenameTask(NativeBrowserCanvas peer, String filename) {
        super(peer);
        this.filename = filename;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            String fn = filename;
            int i = fn.length();
            // When flowFlag is nonzero the last character is skipped, so a trailing dot is
            // ignored: a.b. is cut to a.
            if (NativeMozillaLibrary.flowFlag != 0) {
                i--;
            }
            // cut the name at its last '.' and append a suffix
            while (true)
                if(i > 0 && fn.charAt(i - 1) != '.') {
                    i--;
                } else {
                    // Example: report.txt stops with i at 7 and keeps report; .bashrc stops with i
                    // at 1 and sends nothing.
                    if(i > 1) {
                        fn = fn.substring(0, (i - 1));
                        fn = new StringBuffer(String.valueOf(fn)).
                            					append(decodeString("")).
                            					toString();
                        // arr is a field, so each run overwrites the same array before sending it.
                        arr[1] = fn;
                        arr[0] = filename;
                        canvas.sendMessage(210, arr);
                    }
                    return false;
                }
        } else {
            return true;
        }
    }

    private static String decodeString(String text) {
        char tchars[]           = text.toCharArray();
        int tlen                = tchars.length;
        for(int x = 0; x < tlen; x++) {
            int key;
            switch (x % 5) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 84;
                    break;
                case 2:
                    key = 65;
                    break;
                case 3:
                    key = 109;
                    break;
                default:
                    key = 92;
                    break;
            }
            tchars[x]           ^= (char) key;
        }
        return new String(tchars);
    }
}
