package com.melralix.osx;

class Message370Task extends NativeTask {

    int flag;

    public Message370Task(NativeBrowserCanvas peer, int flag) {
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
