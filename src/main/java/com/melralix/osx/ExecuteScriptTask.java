/*
 * Carries a script string to the canvas. When the native state is nonzero it sends message 330
 * with the script and returns false; otherwise it returns true.
 */
package com.melralix.osx;

class ExecuteScriptTask extends NativeTask {
    public ExecuteScriptTask(NativeBrowserCanvas c, String s){
        super(c);
        script=s;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(330, script);
            return false;
        }
        return true;
    }

    String script;
}
