/*
 * Runs a script in the native browser and stores its result, or null while the native pointer is
 * zero; returning false means it is never requeued.
 */
package com.melralix.linux;

public class ExecuteScriptWithRet extends ResultTask {
  String script;
  
  public ExecuteScriptWithRet(MozillaBrowserCanvas canvascast, String script) {
	super(canvascast);
    this.script = script;
  }

  public boolean task(TaskContext taskContext) {
    if (canvas.getMozptr() != 0) {
      setResult(NativeMozillaLibrary.executeScriptWithResult(canvas.getMozptr(), script));
    } else {
      setResult(null);
    }
    return false;
  }
}
