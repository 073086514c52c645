/*
 * Attaches an existing native browser to its canvas. The single-argument constructor selects the
 * offscreen path, which moves the widget into an offscreen parent and finishes with a String
 * result. The other path looks up the native and canvas IDs again, embeds the browser in the
 * canvas, and returns the pointer as an Integer.
 */
package com.melralix.linux;

class InitBrowserTask extends ResultTask {
    int handleId;
    int canvasId;
    boolean offscreen;

    public InitBrowserTask(MozillaBrowserCanvas canvas, int handleId, int canvasId) {
        super(canvas);
        this.handleId = handleId;
        this.canvasId = canvasId;
        this.offscreen = false;
    }

    public InitBrowserTask(MozillaBrowserCanvas canvas) {
        super(canvas);
        this.offscreen = true;
    }

    public boolean task(TaskContext tc) {
        int mozptr = this.canvas.getMozptr();
        if(this.offscreen) {
            NativeMozillaLibrary.reparentOffscreen(this.canvas, this.canvas.getMozptr());
            this.setResult("");
            // With headless at 0 the offscreen path stops here; otherwise it falls through and
            // also embeds the browser in the canvas.
            if(MozillaPopupLinux.headless == 0) {
                return false;
            }
        }

        int realID = NativeMozillaLibrary.getMozillaID(mozptr);
        int canvasID = NativeMozillaLibrary.getCanvasID(this.canvas, mozptr);
        NativeMozillaLibrary.putMozillaInCanvas(mozptr, canvasID, realID);
        this.setResult(new Integer(mozptr));
        return false;
    }
}
