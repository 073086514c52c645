package com.melralix.linux;

// Referenced classes of package com.melralix.linux:
//            CanvasTask, MozillaBrowserCanvas, TaskContext

final class ResourceFlushTask extends CanvasTask {
   
    ResourceFlushTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }
    
    public boolean task(TaskContext context) {
    	NativeMozillaLibrary.initNativeLibraries();
        return false;
    }
}
