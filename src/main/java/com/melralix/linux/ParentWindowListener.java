/*
 * When the window is closing, destroys the canvas's browser. For a popup it also sets closing
 * first, so close hides and disposes the Frame without calling finalize.
 */
package com.melralix.linux;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ParentWindowListener extends WindowAdapter {
    final MozillaBrowserCanvas canvas;

    ParentWindowListener(MozillaBrowserCanvas canvas) {
        this.canvas = canvas;
    }

    public void windowClosing(WindowEvent evt) {
        this.canvas.destroy();
        if(this.canvas instanceof MozillaPopupLinux) {
            ((MozillaPopupLinux)this.canvas).closing = true;
            ((MozillaPopupLinux)this.canvas).close();
        }

    }
}
