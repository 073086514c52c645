/*
 * Runs a script in the browser and sends the script together with the inherited result object as a
 * two-element array. When inEventQueue is set, it calls the native library directly, choosing the
 * call by browser type, and returns as soon as NativeMozillaLibrary.flag is zero. Otherwise it
 * posts message 1050 to the canvas. The task always returns false.
 */
package com.melralix.osx;

public class ExecuteScriptWithReturn extends ControlResult {

    String script;

    public ExecuteScriptWithReturn(NativeBrowserCanvas theCanvas, String theScript, boolean theFlag) {
        super(theCanvas, theFlag);
        script = theScript;
    }

    public boolean task() {
        int flag = NativeMozillaLibrary.flag;

	    if(canvas.getNativeState() != 0L) {
    	    Object[] send = new Object[2];
            send[0] = script;
            send[1] = result;
            if(inEventQueue) {
                if(canvas.getBrowserType().equals(decodeString(""))) {
	                NativeMozillaLibrary.executeScriptWithResult(canvas.getNativeHandle(), send);
					if(flag == 0) { return false; }
	            }

                NativeMozillaLibrary.executeScriptWithResultSafari(canvas.getNativeHandle(), send);
                if(flag == 0) { return false; }
            }

    		canvas.sendMessage(1050, send);
        } else {
            // A zero native state means no script runs, and null is stored as the result.
            setResult(null);
        }
	    return false;
    }

    private static String decodeString(String s)
    {
        char[] c = s.toCharArray();
        for(int i = 0; i < c.length; i++)
        {
            c[i] = (char)(c[i] ^ (((i % 5) != 0) ? ((i % 5) != 1) ? ((i % 5) != 3) ? ((i % 5) != 2) ? 0x39 : 0x20 : 0x74 : 0x44 : 0x4f ));
        }

        return new String(c);
    }
}
