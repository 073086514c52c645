package com.melralix.linux;

// Referenced classes of package com.melralix.linux:
//            ResultTask, MozillaBrowserCanvas, TaskContext

class GetProxyBypassesTask extends ResultTask {
    
    public GetProxyBypassesTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }
    
    public boolean task(TaskContext context) {
        	setResult(NativeMozillaLibrary.getProxyBypasses());	
        return false;
    }
    
}
