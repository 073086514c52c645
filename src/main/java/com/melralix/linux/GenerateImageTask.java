/*
 * Task that asks the native library to render the page at url into an image written to path. It
 * does not consult getMozptr(), and it returns false whether or not the native method was found.
 */
package com.melralix.linux;

class GenerateImageTask extends CanvasTask {
    protected String url;
    protected String path;
    
    public GenerateImageTask(final MozillaBrowserCanvas m, final String _url, final String _path) {
        super(m);
        this.url = _url;
        this.path = _path;
    }
    
    public boolean task(TaskContext tc) {
        try {
            NativeMozillaLibrary.generateWebPageImageOffscreen(this.url, this.path);
        }
        catch (UnsatisfiedLinkError e) {
            // ignored when the native method is unavailable
        }
        return false;
    }
}
