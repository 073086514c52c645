/*
 * Asks the native library whether the canvas can go back and stores the answer as a Boolean
 * result. With a zero native pointer the result is false.
 */
package com.melralix.linux;

class CanGoBackTask extends ResultTask {
    
    public CanGoBackTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }
    
    public boolean task(TaskContext context) {
    	boolean temp = false;
        if(canvas.getMozptr()!=0){
        	temp = NativeMozillaLibrary.canGoBack(canvas.getMozptr());
        	setResult(new Boolean(temp));
        	if(MozillaPopupLinux.headless==0) return false;
        }
        setResult(new Boolean(false));
        return false;
    }
}
