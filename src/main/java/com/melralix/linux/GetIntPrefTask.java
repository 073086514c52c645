package com.melralix.linux;

/**
 * Get an int pref
 */
class GetIntPrefTask extends ResultTask {
    
    /**
     * Name of preference to retrieve
     */
    String prefName;
    
    /**
     * Construct this task
     *
     * @param theCanvas MozillaBrowserCanvas
     * @param thePrefName name of preference
     */
    public GetIntPrefTask(MozillaBrowserCanvas theCanvas, String thePrefName) {
        super(theCanvas);
        prefName = thePrefName;
    }
        
    /**
     * Retrieve the preference
     *
     * @param taskCont TaskContext
     * @return boolean false
     */
    public boolean task(TaskContext taskCont) {
        if(canvas.getMozptr() != 0) {
            int ret = NativeMozillaLibrary.getIntPref(prefName);
            setResult(new Integer(ret));
        } else {
            setResult(new Integer(0));
        }
        return false;
    }
}
