/*
 * Canvas task whose only action is a call to NativeMozillaLibrary.initNativeLibraries; it always
 * returns false.
 */
package com.melralix.linux;

final class ResourceReleaseTask extends CanvasTask {
   
    ResourceReleaseTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }
    
    public boolean task(TaskContext context) {
    	NativeMozillaLibrary.initNativeLibraries();
        return false;
    }
}
