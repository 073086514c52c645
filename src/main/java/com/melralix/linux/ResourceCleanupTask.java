package com.melralix.linux;

// Referenced classes of package com.melralix.linux:
//            CanvasTask, MozillaBrowserCanvas, TaskContext
final class ResourceCleanupTask extends CanvasTask {
   
    ResourceCleanupTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }
    
    public boolean task(TaskContext context) {
    	NativeMozillaLibrary.initNativeLibraries();
        return false;
    }
}
