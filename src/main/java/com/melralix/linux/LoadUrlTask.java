/*
 * Task that navigates the native browser to a URL, doing nothing and returning true while
 * getMozptr() returns zero.
 */
package com.melralix.linux;

class LoadUrlTask extends CanvasTask {
    
    public LoadUrlTask(final MozillaBrowserCanvas m, final String _url) {
        super(m);
        this.url = _url;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.loadURL(this.canvas.getMozptr(), this.url);
            return false;
        }
        return true;
    }
    protected String url;
}
