package com.melralix.linux;

abstract class CanvasTask {
    
    /**
     * Constructor
     */
    public CanvasTask(MozillaBrowserCanvas globalinstance) {
        this.canvas = globalinstance;
    }
    
    /**
     * @return Task name
     */
    public String getName() {
        return getClass().getName();
    }
    
    public abstract boolean task(TaskContext context);
    
    MozillaBrowserCanvas canvas;
}
