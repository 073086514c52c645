/*
 * Creates the native browser widget for a canvas and reports its pointer as the task result. The
 * widget is spawned with the profile path when one is set, otherwise with the home directory. For
 * non-popup canvases the code then looks up the native and canvas IDs and places the browser
 * inside the canvas. Finally it applies the canvas size again so the new widget matches it.
 */
package com.melralix.linux;

class CreateBrowserTask extends ResultTask {
    boolean visible = false;
    boolean sandboxed = false;

    public CreateBrowserTask(MozillaBrowserCanvas canvas) {
        super(canvas);
    }

    public CreateBrowserTask(MozillaBrowserCanvas canvas, boolean visible, boolean sandboxed) {
        super(canvas);
        this.visible = visible;
        this.sandboxed = sandboxed;
    }

    public boolean task(TaskContext tc) {
        int mozptr;
        int realID;
        if(BrowserFactory.profilePathSet) {
            mozptr = NativeMozillaLibrary.spawnTheBeast(this.canvas, this.visible, this.sandboxed, BrowserFactory.profilePath);
            // With headless at 0 the profile-path widget is kept; otherwise it is destroyed and
            // spawned again with the home directory.
            if(MozillaPopupLinux.headless != 0) {
                NativeMozillaLibrary.killGtkWidget(mozptr);
                mozptr = NativeMozillaLibrary.spawnTheBeast(this.canvas, this.visible, this.sandboxed, BrowserFactory.getHomeDirectory());
            }
        } else {
            mozptr = NativeMozillaLibrary.spawnTheBeast(this.canvas, this.visible, this.sandboxed, BrowserFactory.getHomeDirectory());
        }

        // Popups are not embedded here; MozillaPopupLinux adds itself to its own Frame instead.
        if(!this.canvas.isPopup()) {
            realID = NativeMozillaLibrary.getMozillaID(mozptr);
            int canvasID = NativeMozillaLibrary.getCanvasID(this.canvas, mozptr);
            NativeMozillaLibrary.putMozillaInCanvas(mozptr, canvasID, realID);
        }

        this.canvas.setSize(this.canvas.getWidth(), this.canvas.getHeight());
        // The pointer is boxed as an Integer; MozillaPopupLinux.spawnNative unboxes it with
        // intValue.
        this.setResult(new Integer(mozptr));
        return false;
    }
}
