package com.melralix.linux;

/**
 * Get title task
 */
class GetTitleTask extends ResultTask {
    
    /**
     * Construct this task
     *
     * @param theCanvas MozillaBrowserCanvas
     */        
    public GetTitleTask(MozillaBrowserCanvas theCanvas) {
        super(theCanvas);
    }

        
    /**
     * Get the title of the document
     *
     * @param taskCont TaskContext
     * @return boolean false
     */
    public boolean task(TaskContext taskCont) {
        if(canvas.getMozptr() != 0) {
            setResult(NativeMozillaLibrary.getTitle(canvas.getMozptr()));
        } else {
            setResult("");
        }
        return false;
    }
    
}
