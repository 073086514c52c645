/*
 * Task that loads an HTML string into the native browser together with two path values. task()
 * tries to parse path as a URL and passes its string form, falling back to a decoded string when
 * parsing fails. The path field is also wrapped between two decoded strings, and both values go to
 * loadHTML.
 */
package com.melralix.linux;

import java.net.MalformedURLException;
import java.net.URL;

class LoadHtmlTask extends CanvasTask
{
	protected String HTML;
	protected String path;
    
    public LoadHtmlTask(final MozillaBrowserCanvas m, final String _HTML, final String _path) {
        super(m);
        this.HTML = _HTML;
        this.path = _path;
    }
    
    public boolean task(TaskContext tc) {
        if (this.canvas.getMozptr() != 0) {
            // Local value shadowing the field; it becomes the last argument of loadHTML.
            String path = "";
            try {
                final URL url = new URL(this.path);
                path = url.toString();
            }
            catch (MalformedURLException ex) {
                path = decode("");
            }
            // Overwrites the field, so every run wraps whatever value the field holds at that
            // time.
            this.path = new StringBuffer(decode("")).append(this.path).append(decode("")).toString(); 
            NativeMozillaLibrary.loadHTML(this.canvas.getMozptr(), this.HTML,this.path,path);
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
				word0 = 4;
				break;

			case 1:
				word0 = 106;
				break;

			case 2:
				word0 = 23;
				break;

			case 3:
				word0 = 60;
				break;

			case 0:
				word0 = 14;
				break;
			}
			ac[j] = (char)(c ^ word0);
		}

		return new String(ac);
	}
}
