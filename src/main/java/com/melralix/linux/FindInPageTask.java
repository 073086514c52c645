/*
 * Runs a find-in-page search through the native library with the text and four option flags
 * captured at construction, and stores the native int return as an Integer result. When the canvas
 * has no native pointer, no search runs and the result is 0.
 */
package com.melralix.linux;

class FindInPageTask extends ResultTask {
    
    /**
     * Passed unchanged to the native call in this order: text, match case, wrap, backwards,
     * highlight all.
     */
    String searchText; 
    boolean matchCase;
    boolean wrapAround;
    boolean searchBackwards;
    boolean highlightAll;
    
    public FindInPageTask(MozillaBrowserCanvas canvas, String searchText, boolean matchCase, boolean wrapAround, boolean searchBackwards, boolean highlightAll) {
        super(canvas);
        this.searchText = searchText;
        this.matchCase = matchCase;
        this.wrapAround = wrapAround;
        this.searchBackwards = searchBackwards;
        this.highlightAll = highlightAll;
    }
    
    public boolean task(TaskContext context) {
    	int temp = 0;
        if(canvas.getMozptr()!=0){
        	temp = NativeMozillaLibrary.findInPage(canvas.getMozptr(), searchText, matchCase, wrapAround, searchBackwards, highlightAll );
        	setResult(new Integer(temp));	
        	if(MozillaPopupLinux.headless==0) return false;
        }
        setResult(new Integer(0));	
        return false;
    }
}
