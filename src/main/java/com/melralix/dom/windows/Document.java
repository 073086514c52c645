package com.melralix.dom.windows;

import com.melralix.IBrowserCanvas;
import com.melralix.IIEBrowserCanvas;
import com.melralix.dom.IDocument;
import com.melralix.dom.IElement;
import com.melralix.dom.IElementCollection;
import com.melralix.dom.IRange;
import com.melralix.dom.IStyleSheet;
import com.melralix.dom.xPlatform.StyleSheet;
import com.melralix.event.ScrollEvent;
import com.melralix.event.ScrollPositionListener;
import com.melralix.event.SizeEvent;
import com.melralix.event.internal.ScrollManager;
import com.melralix.event.internal.SizeManager;
import com.melralix.linux.MozillaBrowserCanvas;
import com.melralix.windows.BrowserFactory;
import com.melralix.windows.NativeBrowserCanvas;

/**
* This class represents the HTML doc element as it exists in a frame.
* <P>
* A Document object gets created with each frame in the browser, and the user
* simply performs actions on the current document of each frame.
*/

public final class Document implements IDocument
{
	private int Pointer;
    private int groupID;
    private IBrowserCanvas browserCanvas;
	
    /** link to the ScrollManager */
    protected ScrollManager scrollManager = new ScrollManager();
	/** link to the SizeManager */
	protected SizeManager sizeManager = new SizeManager();
    protected boolean scrollListenerAdded = false;
	public static int instanceCount =0;
	
	protected Document (int Pointer, int groupID)
	{
		this.Pointer = Pointer;
        this.groupID = groupID;
		if (instanceCount != 0)
			MozillaBrowserCanvas.alternateEventMode = !MozillaBrowserCanvas.alternateEventMode;
	}

	static
	{
		BrowserFactory.loadWRLibrary();
	}

    public void setOwningBrowser (IBrowserCanvas canvas)
    {
		this.browserCanvas = canvas;
	}

    public Document ()
    {
		if (MozillaBrowserCanvas.alternateEventMode)
			instanceCount++;
    }

    /**
    * Set the innerHTML of the currently focused element of this frame.
    */
    synchronized public native void setActiveInnerHTML (String html) ;

    /**
    * Set the outerHTML of the currently focused element of this frame.
    */
    synchronized public native void setActiveOuterHTML (String html) ;

    /**
    * Retrieves the innerHTML of the currently focused element of this frame.
    */
    synchronized public native String getActiveInnerHTML () ;

    /**
    * Retrieves the outerHTML of the currently focused element of this frame.
    */
    synchronized public native String getActiveOuterHTML () ;

	/**
    * Returns the element for the currently focused element of this frame.
	*/
	public native IElement getActiveElement ();

	/** returns the alinkcolor attribute of this element */
	public native String getAlinkColour ();

	/** sets the alinkcolor attribute of this element */
	public native void putAlinkColour (String colour);

	/** retrieves a collection of all elements in this document */
	public native IElementCollection getAll ();

	/**
	* retrieves a collection of all anchors in this document
	*/
	public native IElementCollection getAnchors ();

	/** retrieves a collection of all applets in this document */
	public native IElementCollection getApplets ();

	/** returns the bgcolor attribute of this document */
	public native String getBgColour ();

	/** sets the bgcolor attribute of this document */
	public native void putBgColour (String colour);

	/**
	* returns the IElement object that corresponds to the BODY tag
	*/
	public native IElement getBody ();

	/**
	* returns character set of the document.
	*/
	public native String getCharSet ();

	/**
	* sets character set of the document.
	*/
	public native void putCharSet (String charSet);

	/**
	* closes a document stream opened by open and forces rendering.
	*/
	public native void close ();

	/** returns the cookie(s) associated with the document. */
	public native String getCookie ();

	/** sets a cookie associated with the document. */
	public native void putCookie (String cookie);

	/**
	* creates an element of the specified tag type
	* @param tagName Type of element to create, such as "<P>".
	*/
	public native IElement createElement (String tagName);

	/**
	* returns default character set of the document.
	*/
	public native String getDefaultCharSet ();

	/**
	* sets default character set of the document.
	*/
	public native void putDefaultCharSet (String charSet);

	/** returns the design mode of the document. */
	public native String getDesignMode ();

	/**
	* sets the design mode of the document.
	*/
	public native void putDesignMode (String designMode);

	/** retrieves the domain of the document. */
	public native String getDomain ();

	/** sets the domain of the document. */
	public native void putDomain (String domain);

	/**
    * returns an IElement at a specified offset relative to the client area from the topmost left corner of the document
    * @param x the horizontal offset
    * @param y the vertical offset
	*/
	public native IElement getElementFromPoint (long x,long y);

	/**
    * returns an IElement at a specified offset relative to the client area from the topmost left corner of the document
    * @param x the horizontal offset
    * @param y the vertical offset
	*/
	public native IElement elementFromPoint (long x,long y);

	/**
	* returns the embeds collection in this document.
	*/
	public native IElementCollection getEmbeds ();

	/**
	* executes the specified eCommand on the document
	* @param showUI A FALSE value indicates that no UI is provided. A TRUE value indicates that commands should be given visual representation if it is within the host's ability to do so.
	*/
	public native void execCommand (String eCommand, boolean showUI) ;

	/**
	* executes the specified eCommand on the document
	* @param showUI A FALSE value indicates that no UI is provided.
	* A TRUE value indicates that commands should be given visual representation if it is within the host's ability to do so.
	* @param value a value for the command
	*/
	public native void execCommand (String eCommand, boolean showUI, String value);

	/**
	* shows the HTML help file for the specified eCommand.
	* @param eCommand Name of the command for which help should be displayed
	*/
	public native boolean execCommandShowHelp (String eCommand);

	/**
	* retrieves if javascript can add properties to this document.
	*/
	public native boolean getExpando ();

	/** sets if javascript can add properties to this document. */
	public native void putExpando (boolean expando);

	/**
	* retrieves the foreground color (text) of the document.
	*/
	public native String getFgColour ();

	/**
	* sets the foreground color (text) of the document.
	*/
	public native void putFgColour (String colour);

	/**
	* retrieves the date the file specified in the URL was created.
	*/
	public native String getFileCreatedDate ();

	/**
	* retrieves the date the file specified in the URL was last modified.
	*/
	public native String getFileModifiedDate ();

	/**
	* retrieves the size of the file specified in the URL.
	*/
	public native String getFileSize ();

	/** retrieves the date the file specified in the URL was last updated. */
	public native String getFileUpdatedDate ();

	/** retrieves a collection of all form objects in this document. */
	public native IElementCollection getForms ();

	/** returns a collection of the frames of this document. */
	public native IElementCollection getFrames ();

	/**
	* returns a collection of all image objects in this document
	*/
	public	native IElementCollection getImages ();

	/**
	* retrieves a string that represents the date and time that the document was last modified.
	*/
	public native String getLastModified ();

	/**
	* retrieves the link colors of this document for links that have not been visited.
	*/
	public native String getLinkColour ();

	/**
	* sets the link colors of this document for links that have not been visited.
	*/
	public native void putLinkColour (String colour);

	/**
	* retrieves a collection of all link objects in a document
	* @see getAnchors
	*/
	public native IElementCollection getLinks ();

	/** returns the MIME type of the currently loaded document. */
	public native String getMimeType ();

	/**
	* retrieves the name of the document object.
	*/
	public native String getNameProp ();

	/**
	* retrieves a collection of all plugins in this document
	*/
	public native IElementCollection getPlugins ();

	/**
	* retrieves the protocol portion of the URL.
	* @see getURL
	*/
	public native String getProtocol ();

	/**
	* sets the protocol portion of the URL.
	*/
	public native void putProtocol (String protocol);

	/**
	* returns a Boolean value that indicates whether a specified command is enabled in the document
	* @param eCommand Name of the command being queried.
	*/
	public native boolean queryCommandEnabled (String eCommand);

	/**
	* returns a Boolean value that indicates whether the specified command is in an indeterminate state.
	* @param eCommand Name of the command being queried.
	*/
	public native boolean queryCommandIndeterm (String eCommand);

	/**
	* returns a Boolean value that indicates the current state of the command.
	* @param eCommand Name of the command being queried.
	*/
	public native boolean queryCommandState (String eCommand);

	/**
	* Returns TRUE if the specified command is supported.
	* @param eCommand Name of the command being queried.
	*/
	public native boolean queryCommandSupported (String eCommand);

	/**
	* retrieves the ready state of the object.
	*/
	public native String getReadyState ();

	/**
	* retrieves the URL of the previous location, if a link was used in the last jump.
	* @see getURL
	*/
	public native String getReferrer ();

	/**
	* returns the scripts collection in this document.
	*/
	public native IElementCollection getScripts ();

	/** retrieves the security setting of the object. */
	public native String getSecurity ();

	/** retrieves an object(String) that represents the active selection. */
	public native String getSelectedText () ;

	/** returns a collection of styleSheets objects for a specified HTML document.	*/
	public IStyleSheet[] getStyleSheets ()
	{
        
        if (this.browserCanvas == null) // no owning browser
            return null;

        String rc= browserCanvas.executeScriptWithReturn(decodeString(""));
        int styleLen = 0;
        try{
            styleLen = Integer.parseInt(rc);
        }
        catch (NumberFormatException e){
            return null;
        }
        StyleSheet sd[] = new StyleSheet[styleLen];
        for (int i=0;i<styleLen;i++){

            int id = StyleSheet.getNextAvailableNum();
            String code = decodeString("") + id + decodeString("") + i + decodeString("") ;            
            browserCanvas.executeScriptWithReturn(code);
            sd[i] = new StyleSheet(browserCanvas, id);            
             }
        return sd;
    
	}

	/**
	* retrieves a string that contains the title of the document.
	* @see getURL
	*/
	public native String getTitle ();

	/**
	* sets a string that contains the title of the document.
	* @see getURL
	*/
	public native void putTitle (String title);

	/**
	* retrieves the URL for the document
	*/
	public native String getURL ();

	/**
	* sets the URL for the document
	*/
	public native void putURL (String url);

	/**
	* returns the vlinkcolor attribute of this document
	*/
	public native String getVlinkColour ();

	/**
	* sets the vlinkcolor attribute of this document
	*/
	public native void putVlinkColour (String colour);

	/**
	* opens a document stream for writing
	* <P>
	* This method has no parameters.
	*/
	public native void open ();

	/** writes one or more HTML expressions to the document. */
	public native void write (String text);

	/** writes one or more HTML expressions, followed by a carriage return, to the document. */
	public native void writeln (String text);

    /**
    * returns a String representative of this object
    */
    public String toString(){
		return new String (decodeString(""));
    }

	/** creates a range object from the document */
	public native IRange createRange();

	/** returns the current selection as a range object */
	public native IRange getSelectionAsRange();

	/**
	* returns IElement which corresponds to the search criteria given by the ID attribute.
	* @param sId The ID to search for.
	*/
	public native IElement getElementById(String sId) ;

	/**
	* returns child frames contained by the document in an array
	* @see getFrames
	*/
	native public IDocument[] getChildFramesNative();

	/**
	* returns child frames contained by the document in an array
	* @see getFrames
	*/
    public IDocument[] getChildFrames()	{
		IDocument[] retval = getChildFramesNative();
		if (retval != null) {
			for (int i=0;i<retval.length;i++) {
		    	((Document)retval[i]).setOwningBrowser(browserCanvas);// child frames share this document's browser
                if (browserCanvas != null)
                    ((NativeBrowserCanvas)browserCanvas).addDocument(retval[i]);	// and are registered with it
			}
		}
		return retval;
	}

	protected void finalize() throws Throwable
	{
		if (Pointer != 0)
			releasePointer();
		super.finalize();
	}

	native public boolean equalsNative(IDocument document);
    /**
	* checks if this document represents the same COM object as the one passed in.
    */
    public boolean equals(IDocument document)
    {
        return equalsNative(document);
    }

    native public void addScrollPositionListenerNative();
    // Adds the ScrollPositionListener to this document.
    // @see com.melralix.event.ScrollPositionListener
    // @param listener a class implementing the ScrollPositionListener interface
    public void addScrollPositionListener(ScrollPositionListener listener)
    {
        if (!scrollListenerAdded)
        {
            addScrollPositionListenerNative();
            scrollListenerAdded = true;
        }
        scrollManager.addListener(listener);
    }

    // Removes the ScrollPositionListener
    // from the list of ScrollPositionListeners to be propogated.
    // @param listener Class implementing the ScrollPositionListener
    // to be removed.
    public void removeScrollPositionListener(ScrollPositionListener listener)
    {
	scrollManager.removeListener(listener);
    }

    public int getPointer()
    {
	return Pointer;
    }

    // Called when the document is scrolled
    // Simply takes the event, and propogates it out to anyone
    // interested.
    // @param event the ScrollEvent to be propogated
    public void scrollOnScrollPositionChangePropogator(ScrollEvent event)
    {
        scrollManager.propogate(scrollManager.new OnScrollPositionChange(),event);
    }

    public void onSizeChangePropogator(SizeEvent event)
    {
        sizeManager.propogate(sizeManager.new OnSizeChange(),event);
    }

	native public void scrollToNative(long xOffset,long yOffset);

	 // Scrolls the document to the given position.
     //
	 // @param xOffset new current horizontal position. Horizontal coordinate of the scrollable object in pixels.
	 // @param yOffset  new current vertical position. Vertical coordinate of the scrollable object in pixels.
	 public void scrollTo(long xOffset,long yOffset){
		scrollToNative(xOffset,yOffset);
	 }

	native public String getDocumentSourceNative();
	public String getDocumentSource()
	{
		return getDocumentSourceNative();
	}

/**
 *  Removes the currently selected text.
 *  For IE browsers, uses execCommand.
 */
    public void deleteSelectedText()
    {
		if (browserCanvas instanceof IIEBrowserCanvas) {
    		execCommand(decodeString(""), false,"");
			if (instanceCount==0)
				return;
		}
		deleteSelectedTextNative();
    }
    native public void deleteSelectedTextNative();

    native public void releasePointer();

	private static String decodeString(String s) {
		char[] a = s.toCharArray();
		for (int i=0, n=a.length;i<n;i++) {
			int key = 0;
			switch(i%5) {
					case 0: key = 26; break;
					case 1: key = 2; break;
					case 2: key = 57; break;
					case 3: key = 113; break;
					default: key = 90;
			}
			a[i] = (char)(a[i]^key);
		}
		return new String(a);
	}

}
