package com.melralix.osx;

/**
 * A holder for a result.  Waits until a result has been set.
 * Operates based on wait() and notify().
 */
public class ResultHolder {

    protected final int WAIT_TIME = 2000;

    protected Object result = null;
    protected boolean noResult = true;

    public ResultHolder() {
    }

    /**
     * Set the result and remove the waiting lock.
     */
    public synchronized void set(Object obj) {
        if(noResult) {
		    result = obj;
		    noResult = false;
		    notify(); // tell everyone the wait is over
	    }
    }

    /**
     * Wait and then get the result
     */
    public synchronized Object get() {
		int flag = NativeMozillaLibrary.flag;

        while((flag != 0) || (noResult))
        {
            try {
                wait(WAIT_TIME);
            } catch (InterruptedException e) {
                // I'll be dead soon, anyway.
            }

            if(!noResult) { return result; }
        }
    	return result;
    }

    /**
     * If true, no one has set yet.
     */
    public boolean noResult() {
        return noResult;
    }
}
