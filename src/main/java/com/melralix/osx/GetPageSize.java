/*
 * Requests the page size for message 1120, written into the inherited result. With a zero native
 * state it stores null instead, and it always returns false.
 */
package com.melralix.osx;

/**
 * Requests the page size.
 */
public class GetPageSize extends ControlResult {

    public GetPageSize(NativeBrowserCanvas theCanvas, boolean theFlag) {
        super(theCanvas, theFlag);
    }

    public boolean task() {
	    if(canvas.getNativeState() != 0L) {
    	    if(inEventQueue) {
                NativeMozillaLibrary.getReturnMethod(canvas,1120, result);
                if(NativeMozillaLibrary.flag == 0) { return false; }
            }
    		canvas.sendMessage(1120, result);
    	} else {
            setResult(null);
        }
	    return false;
    }
}
