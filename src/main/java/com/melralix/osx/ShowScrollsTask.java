/*
 * Sends message 540 with the flag, boxed as 1 or 0 in the constructor, when native state is
 * nonzero; otherwise returns true.
 */
package com.melralix.osx;

class ShowScrollsTask extends NativeTask {

    protected Integer showScrolls;

    public ShowScrollsTask(NativeBrowserCanvas peer, boolean showScrolls) {
        super(peer);
        this.showScrolls = new Integer(showScrolls ? 1 : 0);
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            canvas.sendMessage(540, showScrolls);
            return false;
        }
        return true;
    }
}
