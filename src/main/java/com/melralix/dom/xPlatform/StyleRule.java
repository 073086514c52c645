/*
 * Reads and writes one CSS rule in the page by running scripts on the browser canvas. Each method
 * builds a script from xorDecode fragments around ruleIndex, plus a property name or value where
 * needed, and passes it to executeScriptWithReturn. Getters return the text that call gives back.
 * getCSSText lower-cases property names only for IIEBrowserCanvas, and getProperty and setProperty
 * first turn hyphenated names into camelCase. The index should be one that StyleSheet.getRule or
 * addRule has already bound, since this class only refers to it.
 */
package com.melralix.dom.xPlatform;

import com.melralix.IBrowserCanvas;
import com.melralix.IIEBrowserCanvas;
import com.melralix.dom.IStyleRule;

public class StyleRule implements IStyleRule {

    IBrowserCanvas canvas;
    /**
     * The number the scripts use to find the rule; StyleSheet passes one from its shared counter,
     * not the rule's position in the sheet.
     */
    int ruleIndex;

    public StyleRule(IBrowserCanvas search, int index) {
        this.canvas = search;
        this.ruleIndex = index;
    }

    public String getSelectorText() {
        return canvas.executeScriptWithReturn(xorDecode("") + ruleIndex + xorDecode(""));
    }

    public String getCSSText() {

        String rules =
            canvas.executeScriptWithReturn(
                xorDecode("") + ruleIndex + xorDecode(""));
        if (canvas instanceof IIEBrowserCanvas) {

            String rulesProduced = "";
            String property = "";
            int i = 0;
            // Alternates a name scan up to ':' and a value scan up to ';'. Each pass moves i
            // forward, because a stop at ':' is consumed by the value scan and a stop at ';' by
            // the next name scan. For example, "COLOR: red; FONT-SIZE: 8pt" becomes "color: red;
            // font-size: 8pt", with the ';' carried in the lower-cased name chunk.
            while (i < rules.length()) {
                // property names (up to ':') are lower-cased
                while (i < rules.length() && rules.charAt(i) != ':') {
                    property += rules.charAt(i);
                    i++;
                }
                rulesProduced += property.toLowerCase();
                property = "";

                // values (up to ';') are copied as they are
                while (i < rules.length() && rules.charAt(i) != ';') {
                    rulesProduced += rules.charAt(i);
                    i++;
                }
            }
            return rulesProduced;
        }

        return rules;
    }

    public String getProperty(String property) {
        String p = toCamelCase(property);
        return canvas.executeScriptWithReturn(
                                            xorDecode("") + ruleIndex
                                            + xorDecode("")
                                            + p
                                            + "");
    }

    public void setProperty(String property, String value) {
        String p = toCamelCase(property);

        canvas.executeScriptWithReturn(
            xorDecode("") + ruleIndex + xorDecode("") + p + xorDecode("") + value + xorDecode(""));
    }

    private String toCamelCase(String property) {

        String result;

        // Names without '-' pass through with their case kept. Hyphenated names are lower-cased
        // and the character after each '-' is upper-cased, so "FONT-SIZE" gives "fontSize";
        // repeated hyphens count once and a trailing one is dropped.
        if(property.indexOf('-') != -1){
            result = "";
            boolean capitalize = false;
            // make sure string is in camelCase
            String lowerCase = property.toLowerCase();

            for (int i = 0; i < lowerCase.length(); i++) {

                if (lowerCase.charAt(i) == '-') {
                    capitalize = true;
                } else if (capitalize) {
                    capitalize = false;
                    String c = "";
                    c += lowerCase.charAt(i);
                    result += c.toUpperCase();
                } else {
                    result += lowerCase.charAt(i);
                }

            }
        }
        else{
            result = property;
        }
        return result;
    }

    // decodes the XOR-encoded script fragments
    private static String xorDecode(String str) {
        char[] chars = str.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            // The key cycles through five values by position; index 7 uses 7 % 5 = 2, which is key
            // 17. XOR with the same key undoes itself.
            switch (i % 5) {
                case 0:
                    key = 82;
                    break;
                case 1:
                    key = 31;
                    break;
                case 2:
                    key = 17;
                    break;
                case 3:
                    key = 98;
                    break;
                default:
                    key = 3;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
