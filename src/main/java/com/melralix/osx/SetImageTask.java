/*
 * Sends message 290 with payload [slot, image], the slot boxed as an Integer, when native state is
 * nonzero; otherwise task() returns true and sends nothing.
 */
package com.melralix.osx;

import java.awt.image.BufferedImage;

class SetImageTask extends NativeTask {

    BufferedImage image;
    int slot;

    public SetImageTask(NativeBrowserCanvas peer, BufferedImage image, int slot) {
        super(peer);
        this.image = image;
        this.slot = slot;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            Object[] info = new Object[2];
            info[0] = new Integer(slot);
            info[1] = image;
            canvas.sendMessage(290, info);
            return false;
        } else {
            return true;
        }
    }
}
