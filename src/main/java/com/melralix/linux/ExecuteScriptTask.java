/*
 * Runs the stored script string in the canvas's native browser. task returns true while the native
 * pointer is still 0, and returns false after the script has been handed to the native library.
 */
package com.melralix.linux;

class ExecuteScriptTask extends CanvasTask {
    String script;

    public ExecuteScriptTask(MozillaBrowserCanvas canvas, String script) {
        super(canvas);
        this.script = script;
    }

    public boolean task(TaskContext tc) {
        if(this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.executeScript(this.canvas.getMozptr(), this.script);
            return false;
        } else {
            return true;
        }
    }
}
