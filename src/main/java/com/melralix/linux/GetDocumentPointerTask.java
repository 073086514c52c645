/*
 * Asks the native library for the document handle of the canvas's native browser and stores it as
 * an Integer result. When the canvas pointer is zero, the stored result is 0 and the native call
 * is skipped.
 */
package com.melralix.linux;

// Referenced classes of package com.melralix.linux:
//            ResultTask, MozillaBrowserCanvas, TaskContext

class GetDocumentPointerTask extends ResultTask {
    public GetDocumentPointerTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }
    
    public boolean task(TaskContext context) {
    	int temp = 0;
        if(canvas.getMozptr()!=0){
        	temp = NativeMozillaLibrary.getDocument(canvas.getMozptr());
    		setResult(new Integer(temp));	
        	if(MozillaPopupLinux.headless==0) return false;
        }
        setResult(new Integer(0));	
        return false;
    }
}
