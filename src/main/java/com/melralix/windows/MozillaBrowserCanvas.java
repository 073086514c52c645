package com.melralix.windows;

import com.melralix.IMozillaBrowserCanvas;
import com.melralix.dom.IDocument;
import com.melralix.dom.IElement;
import com.melralix.dom.IRange;

import java.awt.Color;

/**
 * This class extends NativeBrowserCanvas. It contains methods available only 
 * in the Mozilla version.
 *
 */
class MozillaBrowserCanvas extends NativeBrowserCanvas implements IMozillaBrowserCanvas{

	/**
	 * Creates a Mozilla browser canvas.
	 */	
	public MozillaBrowserCanvas() {
		super(decodeString(""));
	}

	/**
	 * Creates a Mozilla browser canvas with the given flag.
	 * @param flag flag passed to NativeBrowserCanvas
	 */	
	public MozillaBrowserCanvas(int flag) {
		super(decodeString(""), flag);
	}
 
    /**
     * Reloads the current web page. The mode is ignored.
     * @param mode reload mode
     */
    public void reload(int mode)
    {
        reload();
    }

    /**
     * Processes pending native events.
     */
    public static final native void processEvents();

    /**
     * Gets the cookie mode preference.
     */
	public int getCookieMode() {
		return getIntPrefProperty(decodeString(""));
	} 	

	/**
	 * Highlights the selected text with the given color
	 * @param color
	 */
	public void highlightSelectedText(Color color)
	{
		IDocument doc = getDocument();
		if(doc == null) return;

		IRange range = doc.getSelectionAsRange();
		if(range == null) return;

		IElement el = doc.createElement(decodeString(""));
		
        String hex = Integer.toHexString(color.getRGB());
        if(hex.length() > 6) hex = hex.substring(hex.length() - 6);
        hex = hex.toUpperCase();
        hex = (new StringBuffer("")).append(hex).toString();

		el.setAttribute(decodeString(""), (new StringBuffer(decodeString(""))).append(hex).toString(), 0L);
		range.surroundContents(el);
	}
	
	/**
	 * This method disables the use of the browser cache.
	 */
	public void disableCache()
 	{  		
		setPrefProperty(decodeString(""), false);
		setPrefProperty(decodeString(""), false);
	}    
	
	/**
	 * This method enables the use of the browser cache.
	 */
	public void enableCache()
 	{
		setPrefProperty(decodeString(""), true);
		setPrefProperty(decodeString(""), true);
	}
	
	/**
	 * Returns whether or not the cache is disabled.
	 * @return boolean
	 * */
	public boolean isCacheDisabled(){
		return !getBoolPrefProperty(decodeString(""));
	}    
	/** Sets whether javascript is enabled or disabled.
     * @param enabled True to enable JavaScript
     * */
	public void setJavascriptEnabled(boolean enabled) {	    	  	
	 	javaScriptEnabled = enabled;
	 	setPrefProperty(decodeString(""), javaScriptEnabled);
	}
	
	public void setPrintPageOrientation(int orientation) {
		setPrefProperty(decodeString(""), orientation);
	}
	
	// Decodes a string encoded with a repeating five-character XOR key
	private static String decodeString(String str) {
	    char[] chars = str.toCharArray();
	    int len = chars.length;

	    for (int i = 0; i < len; i++) {
	        int     j = i;
	        char c = chars[j];
	        int mask;
	        switch (i % 5) {
	        case 0:     mask = '\\'; break;
	        case 1:     mask = 't'; break;
	        case 2:     mask = '!'; break;
	        case 3:     mask = 'q'; break;
	        default:    mask = 'd'; break;
	        }
	        chars[j] = (char) (c ^ mask);
	    }
	    return new String(chars);
	}

}
