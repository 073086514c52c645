/*
 * Carries a JavaScript on/off choice fixed at construction. With a nonzero native state it sends
 * message 260 for enabled or 270 for disabled and returns false; otherwise it returns true.
 */
package com.melralix.osx;

class SetJavascriptEnabledTask extends NativeTask {
    boolean enabled;

    public SetJavascriptEnabledTask(NativeBrowserCanvas c, boolean _b){
        super(c);
        enabled = _b;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(enabled?260:270, null);
            return false;
        }
        return true;
    }
}
