/*
 * Per-run state for a CanvasTask; it holds only a cancelled flag, which starts false.
 */
package com.melralix.linux;

class TaskContext {

    // Constructors
    // ------------------------------------------------------------------------
    
    /**
    * Constructor
    */
    TaskContext()
    {
        cancelled = false;
    }
        
        
    boolean cancelled;

}
