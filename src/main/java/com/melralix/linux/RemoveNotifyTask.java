/*
 * Moves the canvas's native widget to an offscreen parent and leaves it alive, unlike DestroyTask.
 * Both branches set a decoded String result and return false, so the task finishes in one run even
 * when the pointer is 0.
 */
package com.melralix.linux;

class RemoveNotifyTask extends ResultTask {
    public RemoveNotifyTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.moveToOffscreen(this.canvas.getMozptr());
            this.setResult(decodeString(""));
            return false;
        } else {
            this.setResult(decodeString(""));
            return false;
        }
    }

    /**
     * XORs each character with one of five keys cycled by index mod 5.
     */
    private static String decodeString(String encoded2) {
        char[] chars = encoded2.toCharArray();
        int length = chars.length;

        for(int i = 0; i < length; ++i) {
            char c = chars[i];
            switch(i % 5) {
            case 0:
                c = (char)(c ^ 58);
                break;
            case 1:
                c = (char)(c ^ 96);
                break;
            case 2:
                c = (char)(c ^ 82);
                break;
            case 3:
                c = (char)(c ^ 71);
                break;
            default:
                c = (char)(c ^ 74);
            }

            chars[i] = c;
        }

        String decoded = new String(chars);
        return decoded;
    }
}
