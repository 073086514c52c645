/*
 * Base for units of work run against one canvas: subclasses implement task, and getName reports
 * the concrete class name.
 */
package com.melralix.linux;

abstract class CanvasTask {
    
    /**
     * Constructor
     */
    public CanvasTask(MozillaBrowserCanvas canvas) {
        this.canvas = canvas;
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
