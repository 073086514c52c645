package com.melralix.linux;

/**
 * Get URL task
 */
class GetUrlTask extends ResultTask {
    
    /**
     * Construct this task
     *
     * @param theCanvas MozillaBrowserCanvas
     */
    public GetUrlTask(MozillaBrowserCanvas theCanvas) {
        super(theCanvas);
    }

    
    /**
     * Get the URL of the page
     *
     * @param taskCont TaskContext
     * @return boolean false
     */
    public boolean task(TaskContext taskCont) {
        if(canvas.getMozptr() != 0) {
            setResult(NativeMozillaLibrary.getURL(canvas.getMozptr()));
        } else {
            setResult("");
        }
        return false;
    }
 
}
