/*
 * Task built with no canvas that runs the native processGtkEvents and returns true after every
 * run.
 */
package com.melralix.linux;

class ProcessGtkEventsTask extends CanvasTask {
    public ProcessGtkEventsTask() {
        super(null);
    }
    
    public boolean task(final TaskContext taskContext) {
        NativeMozillaLibrary.processGtkEvents();
        return true;
    }
}
