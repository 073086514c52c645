package com.melralix.linux;

/**
 * Get a String pref
 */
class GetStringPrefTask extends ResultTask {
    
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
    public GetStringPrefTask(MozillaBrowserCanvas theCanvas, String thePrefName) {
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
            setResult(NativeMozillaLibrary.getStringPref(prefName));
        } else {
            setResult("");
        }
        return false;
    }
    
}
