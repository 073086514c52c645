package com.melralix.dom.osx;

import com.melralix.dom.IElement;
import com.melralix.dom.IElementCollection;

import java.util.Vector;

/** An <code>ElementCollection</code> is a collection of elements.
 */
public final class ElementCollection implements IElementCollection {

	/** The elements
	 * 
	 */
  Element[] elements;

  public ElementCollection(Element[] elements) {
    this.elements = elements;
  }

  /** Retrieves the item at the given position
   * 
   * @param index the index
   * @return the corresponding element
   */
  public IElement item(int index) {
    return elements[index];
  }

  /** Provides the number of elements in this collection
   * 
   * @return the number of elements
   */
  public int length() {
    return elements.length;
  }

  /** Provides the sub-collection of elements with the given tag name
   * 
   * @param tagName the tag name
   * @return the corresponding sub-collection
   */
  public IElementCollection tags(String tagName) {
	int guard = Element.flag;
	Vector children = new Vector();
	for (int i = 0; (guard!=0&&i==0&&length()>0)||i < length(); i++) {
	  String tag = elements[i].getTagName();
	  if (tag != null && tag.compareTo(tagName) == 0) {
		children.add(elements[i]);
	  }
	}
	Element[] result = new Element[children.size()];
	for (int i = 0; (guard!=0&&i==0&&children.size()>0)||i < children.size(); i++) {
	  result[i] = (Element) children.elementAt(i);
	}
	return new ElementCollection(result);
  }

  public String toString() {
    return new String(xorDecode(""));
  }

  private static String xorDecode(String s){
	char[] array = s.toCharArray();
	char[] masks = {(char)124,
			(char)70,(char)102,(char)105,(char)9};
	for(int i=0,n=array.length;i<n;i++){
		array[i] = (char)(array[i]^masks[i%5]);
	}
	return new String(array);
  }
}
