package com.melralix.windows;

import com.melralix.IIEBrowserCanvas;

import java.awt.Color;
import java.util.StringTokenizer;

/**
 * This class extends NativeBrowserCanvas. It contains methods available only 
 * in the IE version.
 *
 */
public class IEBrowserCanvas extends NativeBrowserCanvas implements IIEBrowserCanvas{

	/**
	 * Creates an IE browser canvas.
	 */	
	public IEBrowserCanvas() {
		super(decodeString(""));
	}

	/**
	 * Creates an IE browser canvas with the given flag.
	 * @param flag flag passed to NativeBrowserCanvas
	 */	
	public IEBrowserCanvas(int flag) {
		super(decodeString(""), flag);
	}

    /**
     * Reloads the current web page. The mode is ignored.
     * @param mode reload mode
     */
    public void reload(int mode)
    {
        refresh();
    }
    /*
     * Shows Find Dialog
     */
    public void showFindDialog()
    {
       	int COMMAND_FIND = 32;
		execCommand(COMMAND_FIND, 0);		
    }

    /*
     * Shows Page Setup Dialog
     */
    public void pageSetup()
    {
        int COMMAND_PAGE_SETUP = 8;
		execCommand(COMMAND_PAGE_SETUP, 0);     
    }
    
    public void undo()
    {
    	int COMMAND_UNDO = 15;
		execCommand(COMMAND_UNDO, 0);
    }
    
    public void redo()
    {
        int COMMAND_REDO = 16;
		execCommand(COMMAND_REDO, 0);
    }
    
    public void clearSelection()
    {
    	int COMMAND_UNSELECT = 18;
		execCommand(COMMAND_UNSELECT, 0);
    }
    
    public void delete()
    {
      	int COMMAND_DELETE = 33;
		execCommand(COMMAND_DELETE, 0); 
    }
    
    
    /**
	 * Highlights the selected text with the given color
	 * @param color
	 */
	public void highlightSelectedText(Color color)
	{
        String hex = Integer.toHexString(color.getRGB());
        if(hex.length() > 6)
            hex = hex.substring(hex.length() - 6);
        hex = hex.toUpperCase();
        hex = (new StringBuffer("")).append(hex).toString();
		        
        executeScript(decodeString(""));
        executeScript((new StringBuffer(decodeString(""))).append(hex).append(decodeString("")).toString());
    }
	
	/**
	 * This method disables the use of the browser cache.
	 */
	public void disableCache()
 	{  		
		enableCache = false;
		setPrefProperty(decodeString(""), false);
    }    
 
	/**
	 * This method enables the use of the browser cache.
	 */
	public void enableCache()
 	{ 		
 		enableCache = true;
 		setPrefProperty(decodeString(""), true);
 	}
	
	/**
	 * Returns whether or not the cache is disabled.
	 * @return boolean
	 */
	public boolean isCacheDisabled(){
		return !enableCache;
	}    
    /** Sets whether javascript is enabled or disabled.
     * @param enabled True to enable JavaScript
     * */
	public void setJavascriptEnabled(boolean enabled) {	 
	 	javaScriptEnabled = enabled;
	 	setPrefProperty(decodeString(""), javaScriptEnabled);
	}	
	
	
	/** Set the print margins.
	 *
	 * @param left String
	 * @param top String
	 * @param right String
	 * @param bottom String
	 */
	public void setPrintMargins(String left, String top, String right, String bottom) {
		setPrefProperty(decodeString(""), left);
		setPrefProperty(decodeString(""), top);
		setPrefProperty(decodeString(""), right);
		setPrefProperty(decodeString(""), bottom);
	}

	/**
	 * Spawns the system browser with the given URL.
	 * @param url
	 */
	public void spawnSystemBrowser(String url)
	{
		Process p=null;
		try{
			String mozillaPath = System.getProperty(decodeString(""));
			if (mozillaPath != null && mozillaPath.startsWith(decodeString("")))
			{
				String exec = null;
				if (mozillaPath.startsWith(decodeString("")) ||
						mozillaPath.startsWith(decodeString("")))
					exec = decodeString("");
				else
					exec = decodeString("");
				//launch browser and open url
				p = Runtime.getRuntime().exec(commandWithArgument(exec, url));
			}
		}catch(Exception e){
			//Failure to launch the system browser is ignored
	   	}
	}	
		
	// Splits the command into its words and adds the argument as one whole word
	private static String[] commandWithArgument(String command, String argument) {
		StringTokenizer st = new StringTokenizer(command);
		String[] parts = new String[st.countTokens() + 1];
		int n = 0;
		while (st.hasMoreTokens())
			parts[n++] = st.nextToken();
		if (n > 0 && !Character.isWhitespace(command.charAt(command.length() - 1))) {
			String[] joined = new String[n];
			System.arraycopy(parts, 0, joined, 0, n);
			joined[n - 1] = joined[n - 1] + argument;
			return joined;
		}
		parts[n] = argument;
		return parts;
	}
		
	public void disableSelection(boolean bFlag){
		setPrefProperty(decodeString(""), bFlag);
	}
	
	int printOrientation = 0;
	boolean orientationPending = false;
	boolean canvasReady = false;
	
	/**
	 * Sets the print page orientation.
	 * @param orientation
	 */
	public void setPrintPageOrientation(int orientation) {
		
		//Saves printOrientation for later
		printOrientation = orientation;
		
		//Only set the property once the canvas is ready
		if (canvasReady) {
			setPrefProperty(decodeString(""), orientation);
			
			if (!legacyModeFlag) {
				return;
			}
		}
		
		//For legacy mode, or if called before the canvas is ready
		orientationPending = true;
	}
	
	/**
	 * Marks the canvas ready and applies any pending print orientation.
	 */
	void onCanvasReady() {
		canvasReady = true;
		if (orientationPending) {
			orientationPending = false;
			setPrefProperty(decodeString(""), printOrientation);
		}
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
	        case 0:     mask = 'k'; break;
	        case 1:     mask = '@'; break;
	        case 2:     mask = 32;  break;
	        case 3:     mask = ')'; break;
	        default:    mask = '*'; break;
	        }
	        chars[j] = (char) (c ^ mask);
	    }
	    return new String(chars);
	}
 
}
