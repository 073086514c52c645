/*
 * Processes the file named by path on a background thread and then deletes it. When the native
 * files have been extracted, it runs a command built from BrowserFactory.dllName and the quoted
 * path, then streams that process's output as PostScript to the first matching print service. When
 * the natives are absent, or headless is nonzero after printing, it runs a second command and
 * reads its output to the end.
 */
package com.melralix.linux;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.SimpleDoc;
import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;

public class OpenPDFThread extends Thread {
    String path;

    public OpenPDFThread(String urlstring) {
        this.path = urlstring;
    }

    public void run() {
        // Created up front so the file is deleted both on the normal path and after any Exception.
        File cleanup = new File(this.path);

        try {
            String[] command;
            Process p;
            // Either send the converted output to the first printer, or run the command and drain its output.
            printing: {
                if(BrowserFactory.nativesExtracted) {
                    // The first two elements are decoded strings. The third is one string that
                    // joins dllName, a decoded separator and the quoted path.
                    command = new String[]{decodeString(""), decodeString(""), BrowserFactory.dllName + decodeString("") + quoteArgument(this.path)};
                    p = Runtime.getRuntime().exec(command);
                    InputStream dis = p.getInputStream();
                    // The process's stdout is handed to the print job as is; the flavor declares
                    // it PostScript, and a one-copy request narrows the service lookup.
                    DocFlavor flavor = DocFlavor.INPUT_STREAM.POSTSCRIPT;
                    Doc aPDF = new SimpleDoc(dis, flavor, null);
                    PrintRequestAttributeSet result = new HashPrintRequestAttributeSet();
                    result.add(new Copies(1));
                    PrintService[] pservice = PrintServiceLookup.lookupPrintServices(flavor, result);
                    // If no printer matches, the process is killed and both branches are skipped,
                    // going straight to deleting the file.
                    if(pservice.length <= 0) {
                        p.destroy();
                        break printing;
                    }
                    DocPrintJob print = pservice[0].createPrintJob();
                    print.print(aPDF, result);
                    // With headless at 0 a completed print ends here; otherwise the second command
                    // also runs.
                    if(MozillaPopupLinux.headless == 0) {
                        break printing;
                    }
                }

                command = new String[]{decodeString(""), decodeString(""), BrowserFactory.dllName + " " + quoteArgument(this.path)};
                p = Runtime.getRuntime().exec(command);
                InputStream stream = p.getInputStream();
                InputStreamReader isr = new InputStreamReader(stream);
                BufferedReader br = new BufferedReader(isr);
                String line = null;

                // Lines are thrown away; the loop only drains stdout to end of stream, so the file
                // is not deleted until the process closes its output.
                while((line = br.readLine()) != null) {
                    ;
                }

                br.close();
            }

            if(cleanup.exists()) {
                cleanup.delete();
            }
        } catch (Exception ex) {
            if(cleanup.exists()) {
                cleanup.delete();
            }
        }

    }

    /**
     * Wraps the value in single quotes and turns each embedded quote into close, escaped quote,
     * reopen, so it's becomes 'it'\''s'.
     */
    private static String quoteArgument(String value) {
        return "'" + value.replace("'", "'\\''") + "'";
    }

    /**
     * Same XOR scheme as the other decoders, with its own five keys cycled by index mod 5.
     */
    private static String decodeString(String encoded2) {
        char[] chars = encoded2.toCharArray();
        int length = chars.length;

        for(int i = 0; i < length; ++i) {
            char c = chars[i];
            switch(i % 5) {
            case 0:
                c = (char)(c ^ 66);
                break;
            case 1:
                c = (char)(c ^ 57);
                break;
            case 2:
                c = (char)(c ^ 76);
                break;
            case 3:
                c = (char)(c ^ 28);
                break;
            default:
                c = (char)(c ^ 43);
            }

            chars[i] = c;
        }

        String decoded = new String(chars);
        return decoded;
    }
}
