/*
 * Holds a fixed array of Element objects and serves it through IElementCollection. tags builds a
 * new, filtered collection by asking each element for its tag name.
 */
package com.melralix.dom.linux;

import com.melralix.dom.IElement;
import com.melralix.dom.IElementCollection;

import java.util.Vector;

public final class ElementCollection implements IElementCollection {
   Element[] elements;

   /**
    * Keeps the caller's array without copying, so later changes to that array show up here. A null
    * array makes item, length and tags throw NullPointerException.
    */
   public ElementCollection(Element[] elements) {
      this.elements = elements;
   }

   public IElement item(int index) {
      // The only bounds check is the array's own, so an out-of-range index throws
      // ArrayIndexOutOfBoundsException.
      return this.elements[index];
   }

   public int length() {
      return this.elements.length;
   }

   public IElementCollection tags(String tagName) {
      Vector results = new Vector();

      for(int index = 0; index < this.length(); ++index) {
         // Each getTagName call schedules its own request, so filtering n elements sends n
         // requests.
         String tag = this.elements[index].getTagName();
         // The match is exact and case-sensitive, and elements whose tag comes back null are
         // skipped.
         if(tag != null && tag.compareTo(tagName) == 0) {
            results.add(this.elements[index]);
         }
      }

      Element[] elementsRes = new Element[results.size()];

      for(int x = 0; x < results.size(); ++x) {
         elementsRes[x] = (Element)results.elementAt(x);
      }

      return new ElementCollection(elementsRes);
   }

   public String toString() {
     return new String(decodeText(""));
   }
   
   // XOR-decodes an obfuscated string with a repeating five-character key.
   private static String decodeText(String encoded) {
      char[] chars = encoded.toCharArray();
      int length = chars.length;
      for (int i = 0; i < length; i++) {
          switch (i % 5) {
              case 0:
                  chars[i] ^= '[';
                  break;
              case 1:
                  chars[i] ^= 't';
                  break;
              case 2:
                  chars[i] ^= ' ';
                  break;
              case 3:
                  chars[i] ^= '(';
                  break;
              default:
                  chars[i] ^= '4';
                  break;
          }
      }
      return new String(chars);
  }
   

}
