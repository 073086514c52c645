/*
 * With nonzero native state, flag 0 sends message 380 and stops there when flowFlag is 0; all
 * other runs with nonzero state then send 370. task() always returns false, even before the native
 * side is ready.
 */
package com.melralix.osx;

class FocusTask extends NativeTask {

    int flag;

    public FocusTask(NativeBrowserCanvas peer, int flag) {
        super(peer);
        this.flag = flag;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            if (flag == 0) {
                canvas.sendMessage(380, null);
                if (NativeMozillaLibrary.flowFlag == 0) {
                    return false;
                }
            }
            canvas.sendMessage(370, null);
        }
        return false;
    }
}
