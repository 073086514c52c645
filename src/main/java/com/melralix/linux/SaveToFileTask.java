/*
 * Task that saves the current page under filename through the native library, also passing a
 * second name built from filename's base plus a decoded suffix. The base is everything before the
 * last '.', or the whole name when there is none. An empty base skips the save, but the task still
 * returns false.
 */
package com.melralix.linux;

class SaveToFileTask extends CanvasTask {
    protected String filename;
    
    public SaveToFileTask(final MozillaBrowserCanvas m, final String _filename) {
        super(m);
        this.filename = _filename;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            String name2 = this.filename;
            // Example: for "page.html", l starts at 9 and backs up to 5, just past the '.', so the
            // base is "page"; with popupFlag set the last char is left out of the search.
            int l = name2.length();
            if (MozillaPopupLinux.popupFlag != 0) {
                --l;
            }
            // back up to just past the last '.' of the file name
            while (l > 0 && name2.charAt(l - 1) != '.') {
                --l;
            }
            if (l == 0) {
                l = name2.length() + 1; // no '.': the whole name is the base
            }
            // A base of length zero, as for ".html" or an empty name, skips the native call.
            if (l > 1) {
                name2 = name2.substring(0, l - 1);
                name2 += decode("");
                NativeMozillaLibrary.saveToFile(this.canvas.getMozptr(), name2, this.filename, false);
            }
            return false;
        }
        return true;
    }
    
    /**
     * XORs each char with one of five keys chosen by its index mod 5; applying it twice restores
     * the input.
     */
    private static String decode(String s)
    {
        char ac[] = s.toCharArray();
        int i = ac.length;
        for(int j = 0; j < i; j++)
        {
            char c = ac[j];
            short word0;
            switch(j % 5)
            {
            default:
                word0 = 40;
                break;

            case 1:
                word0 = 72;
                break;

            case 2:
                word0 = 25;
                break;

            case 3:
                word0 = 75;
                break;

            case 0:
                word0 = 110;
                break;
            }
            ac[j] = (char)(c ^ word0);
        }

        return new String(ac);
    }
}
