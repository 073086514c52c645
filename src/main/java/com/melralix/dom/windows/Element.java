package com.melralix.dom.windows;

import com.melralix.dom.IElement;
import com.melralix.dom.IElementCollection;
import com.melralix.windows.BrowserFactory;

import java.util.Vector;

/**
* Represents an HTML element as it exists in a frame.
*/
public final class Element implements IElement
{
  private int Pointer;
  private int groupID;

  static
  {
    BrowserFactory.loadWRLibrary();
  }

  public Element (int Pointer, int groupID)
  {
    this.Pointer = Pointer;
    this.groupID = groupID;
  }

  public Element ()
  {
  }

	native public void insertElementAdjHTML (String where, String htmlText);
	native public String getClassName ();
	native public void putClassName (String className);
	native public void click ();	
	native public IElementCollection getChildElements ();

	// Get the attribute value of the specified HTML attribute
	// @param attributeName the name of the attribute (i.e. width)
	// @param caseSensitive case sensitivity flag
	// @return The value of the attribute
	native public  String getAttribute (String attributeName, long caseSensitive);

	native public  String getId ();
	native public void putId (String id);
	native public String getInnerHTML ();
	native public void putInnerHTML (String html);
	native public String getInnerText ();
	native public void putInnerText (String text);
	native public boolean isTextEdit();
	native public String getLang ();
	native public void putLang (String lang);
	native public String getLanguage ();
	native public void putLanguage (String language);
	native public long getOffsetHeight ();
	native public long getOffsetLeft ();
	native public IElement getOffsetParent ();
	native public long getOffsetTop ();
	native public long getOffsetWidth ();
	native public String getOuterHTML ();
	native public void putOuterHTML (String html);
	native public String getOuterText ();
	native public void putOuterText (String text);
	native public IElement getParentElement ();
	native public IElement getParentTextEdit ();

  // Removes the specified HTML attribute from the element
  // @param attributeName the name of  the attribute
  // @param caseSensitive case sensitivity flag
  // @return true if succeeded
	native public boolean removeAttribute (String attributeName, long caseSensitive);

	native public void scrollIntoView (boolean alignToTop);

  // Sets the specified HTML attribute on an element
  // @param attributeName the name of the attribute to be set
  // @param attributeValue the value of the attribute to be set
  // @param caseSensitive case sensitivity flag
	native public void setAttribute (String attributeName, Object attributeValue, long caseSensitive);

  // Gets the node's source index.
	native public long getSourceIndex ();

  // Returns the tag name of an element
	native public String getTagName ();

	native public String getTitle ();

	native public  void putTitle (String title);

	native public boolean isTextNode();

	native public String getTextNodeText();

	public String toString(){
		return new String (decodeString(""));
    }

	 /**
	 * Inserts given HTML straight into the document, in the specified position
	 */
	public void insertAdjacentHTML (String where, String htmlText){
		insertElementAdjHTML(where, htmlText);
	}

	/**
	* Inserts given text straight into the document, in the specified position
	*/
	native public void insertAdjacentTextNative (String where, String text);

	public void insertAdjacentText (String where, String text){
		insertAdjacentTextNative(where, text);
	}

	/**
	* returns boolean indicating whether or not the element contains a match for the passed in IElement
	* @param elem the IElement to be searched for
	*/
	 native public boolean contains(IElement elem);

	/**
	* returns a null collection.
	* <P>
	* This method is not implemented natively and simply returns null.
	*/
	public IElementCollection filters(){
		return null;
	}

	/**
	* returns String representing the value property of this element
	*/
	native public String getValue();

  // Returns the attributes of the HTML element in a String array
  // @return String array of attributes
	public String [] getAttributes()
  {
    String contentSource = getOuterHTML();
    return splitAttributes(contentSource.substring(0, contentSource.indexOf("")));
  }

  char quoteChar = ' ';
  boolean afterEquals = false;

  // Helper method for splitAttributes
  // So we can place the logic for text scanning outside of the main
  // method of extracting data.
  private boolean scanAttributeChar(int position, String htmlText)
  {
    if (position < htmlText.length())
    {
      if (quoteChar == '\"' || quoteChar == '\'')
      {
        if (htmlText.charAt(position) == quoteChar)
          quoteChar = ' ';
        return true;
      }
      else
      {
        if (afterEquals)
        {
          if (htmlText.charAt(position) == '\'')
            quoteChar = '\'';
          if (htmlText.charAt(position) == '\"')
            quoteChar = '\"';
          afterEquals = false;
        }
        if (htmlText.charAt(position) == '=' && position + 1 < htmlText.length())
        {
          afterEquals = true;
          return true;
        }
        if ((htmlText.charAt(position) == ' ')
            || (htmlText.charAt(position) == '\t')
            || (htmlText.charAt(position) == '\n')
            || (htmlText.charAt(position) == '\r'))
        {
          return false;
        }
        return true;
      }
    }
    return false;
  }

  // Helper method for Element::getAttributes()
  // Splits an HTML string on whitespace outside of quoted values
  // Called only by getAttributes()
  private String [] splitAttributes(String htmlText)
  {
    int startPos = 0;
    Vector v = new Vector();
    while (startPos < htmlText.length())
    {
      int wordStart = startPos;
      while (wordStart < htmlText.length()
        && (htmlText.charAt(wordStart) == ' '
        || htmlText.charAt(wordStart) == '\t'
        || htmlText.charAt(wordStart) == '\n'
        || htmlText.charAt(wordStart) == '\r'))
      {
        wordStart++;
      }
      int wordEnd = wordStart;
      String temp = new String();
      while (scanAttributeChar(wordEnd, htmlText))
      {
        temp += htmlText.charAt(wordEnd);
        wordEnd++;
      }
      if (temp.length() > 0 && temp.indexOf("") != -1)
        v.add(temp);
      startPos = wordEnd;
    }
    String[] tVals = new String[v.size()];
    for (int i=0; i<v.size(); i++)
    {
      tVals[i] = (String) v.elementAt(i);
    }
    return tVals;
  }

	protected void finalize() throws Throwable
	{
		if (Pointer != 0)
			releasePointer();
		super.finalize();
	}

	native public boolean equalsNative(IElement element);
    /**
	* checks if this element represents the same COM object as the one passed in.
    */
    public boolean equals(IElement element)
    {
        return equalsNative(element);
    }

	native public void setValue(String value);

  // Releases the native object
	native public void releasePointer();

	private static String decodeString(String s) {
		char[] a = s.toCharArray();
		for (int i=0, n=a.length;i<n;i++) {
			int key = 0;
			switch(i%5) {
					case 0: key = 101; break;
					case 1: key = 56; break;
					case 2: key = 78; break;
					case 3: key = 118; break;
					default: key = 71;
			}
			a[i] = (char)(a[i]^key);
		}
		return new String(a);
	}

}
