/*
 * Stores the native library's cookie mode as an Integer result, without checking the canvas
 * pointer first.
 */
package com.melralix.linux;

class GetCookieModeTask extends ResultTask {
    public GetCookieModeTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }
    
    public boolean task(TaskContext context) {
    	int temp = NativeMozillaLibrary.getCookieMode();
    	setResult(new Integer(temp));
        return false;
    }
}
