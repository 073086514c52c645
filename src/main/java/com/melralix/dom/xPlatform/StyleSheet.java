/*
 * Drives one stylesheet, addressed by sheetIndex, through scripts run on the browser canvas, with
 * a different set of script fragments when the canvas is an IIEBrowserCanvas. getRule and addRule
 * take a fresh number from a static counter shared by all instances. They run a script that
 * carries that number with the sheet and rule details, then return a StyleRule holding it, so
 * StyleRule calls depend on one of these having run first. rulesLength and isDisabled turn the
 * script's text into an int or a boolean; the other scripts' returned text is discarded.
 */
package com.melralix.dom.xPlatform;

import com.melralix.IBrowserCanvas;
import com.melralix.IIEBrowserCanvas;
import com.melralix.dom.IStyleRule;
import com.melralix.dom.IStyleSheet;
import com.melralix.linux.MozillaBrowserCanvas;

/**
 * The class/methods involved with StyleSheet manipulation
 */
public class StyleSheet implements IStyleSheet {

    IBrowserCanvas canvas;
    int sheetIndex;

    // mode flag, flipped by getRule while MozillaBrowserCanvas.alternateEventMode is set
    public static boolean alternateMode;

    public StyleSheet(IBrowserCanvas search, int index) {
        this.canvas = search;
        this.sheetIndex = index;
    }

    public static int nextAvailableNum = 0;// track the last number we used

    /**
     * Synchronized on the class, so concurrent callers from any instance get distinct numbers. The
     * first call returns 1, and past Integer.MAX_VALUE the increment wraps to negative values.
     */
    public static synchronized int getNextAvailableNum() {
        nextAvailableNum++;

        return nextAvailableNum;
    }

    /**
     * Gets the requested rule
     */
    public IStyleRule getRule(int rule) {

        // Each call takes a new number, so calling getRule(0) twice gives two StyleRule objects
        // with different numbers for the same rule.
        int ruleNum = getNextAvailableNum();

        if (canvas instanceof IIEBrowserCanvas) {
            canvas.executeScriptWithReturn(
                xorDecode("") + ruleNum + xorDecode("")
                                            + sheetIndex + xorDecode("")
                                            + rule + xorDecode(""));
        } else {

        canvas.executeScriptWithReturn(
            xorDecode("") + ruleNum + xorDecode("") + sheetIndex + xorDecode("")
                + rule + xorDecode(""));
        }

        IStyleRule toreturn = new StyleRule(canvas, ruleNum);
        // Flips the static flag once per getRule call while the Mozilla flag is set, so two calls
        // leave it as it was.
        if (MozillaBrowserCanvas.alternateEventMode) {
            alternateMode = !alternateMode;
        }
        return toreturn;
    }

    /**
     * Gets the rules length of the stylesheet
     */
    public int rulesLength() {

        String ruleLen;

        if (canvas instanceof IIEBrowserCanvas) {
            ruleLen =
                canvas.executeScriptWithReturn(
                    xorDecode("") + sheetIndex + xorDecode(""));
        }
        else{
            ruleLen =
            canvas.executeScriptWithReturn(
                xorDecode("") + sheetIndex + xorDecode(""));
        }

        // Any text that parseInt rejects, including null or a number with surrounding spaces such
        // as " 3", falls through to 0.
        try {
            return Integer.parseInt(ruleLen);
        } catch (NumberFormatException n) {
        }

        return 0;
    }

    /* Is the scriptsheet disabled? */
    public boolean isDisabled() {
        String disabled =
            canvas.executeScriptWithReturn(
                xorDecode("") + sheetIndex + xorDecode(""));
        return disabled.startsWith(xorDecode("")) ? true : false;
    }

    /* Set the scriptsheet disabled? */
    public void setDisabled(boolean status) {

        // The boolean is appended as the text true or false.
        canvas.executeScriptWithReturn(
            xorDecode("") + sheetIndex + xorDecode("") + status
                + "");
    }

    /* Add a new rule */
    public IStyleRule addRule(String selector, String style) {

        // Two scripts run in this order for both canvas kinds. The first carries selector and
        // style, concatenated into the script text as given; the second carries ruleNum with
        // sheetIndex twice.
        int ruleNum = getNextAvailableNum();
        if (canvas instanceof IIEBrowserCanvas) {
            canvas.executeScriptWithReturn(
                xorDecode("")
                                                + sheetIndex + xorDecode("")
                                                + selector + xorDecode("")
                                                + style + xorDecode(""));

            canvas.executeScriptWithReturn(
                xorDecode("") + ruleNum + xorDecode("")
                                                + sheetIndex + xorDecode("")
                                                + sheetIndex + xorDecode(""));
        } else {
            // Unlike the IIEBrowserCanvas branch, the first script here also appends sheetIndex
            // after the style.
            canvas.executeScriptWithReturn(
                xorDecode("")
                                                + sheetIndex + xorDecode("")
                                                + selector + xorDecode("")
                                                + style + xorDecode("")
                                                + sheetIndex + xorDecode(""));


        canvas.executeScriptWithReturn(
                xorDecode("") + ruleNum + xorDecode("")
                                                + sheetIndex + xorDecode("")
                                                + sheetIndex + xorDecode(""));
        }

        return new StyleRule(canvas, ruleNum);

    }

    // decodes the XOR-encoded script fragments
    private static String xorDecode(String str) {
        char[] chars = str.toCharArray();
        int length = chars.length;
        for (int i = 0; i < length; i++) {
            int key;
            // Uses the same cycling scheme as StyleRule.xorDecode but with different keys, so a
            // fragment does not decode to the same text in both classes.
            switch (i % 5) {
                case 0:
                    key = 8;
                    break;
                case 1:
                    key = 12;
                    break;
                case 2:
                    key = 84;
                    break;
                case 3:
                    key = 15;
                    break;
                default:
                    key = 100;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars);
    }

}
