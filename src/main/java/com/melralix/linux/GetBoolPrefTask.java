/*
 * Reads a boolean preference by name from the native library as an int and stores it as an Integer
 * result, or 0 when the canvas pointer is zero. The pointer is only tested, not passed to the
 * call.
 */
package com.melralix.linux;

class GetBoolPrefTask extends ResultTask {
    
    String prefName;
    
    public GetBoolPrefTask(MozillaBrowserCanvas canvas, String prefName) {
        super(canvas);
        this.prefName = prefName;
    }
    
    public boolean task(TaskContext context) {
    	int temp = 0;
        if (canvas.getMozptr() != 0) {
        	temp = NativeMozillaLibrary.getBoolPref(prefName);
    		setResult(new Integer(temp));	
        } else {
        	setResult(new Integer(0));	
        }
        return false;
    }
}
