/*
 * Fetches the cookie string for a URL from the native library and stores it as the result. When
 * the canvas has no native pointer, the result is an empty string instead.
 */
package com.melralix.linux;

// Referenced classes of package com.melralix.linux:
//            ResultTask, MozillaBrowserCanvas, TaskContext

class GetCookieTask extends ResultTask {
    
    String url;
    
    public GetCookieTask(MozillaBrowserCanvas canvas, String url) {
        super(canvas);
        this.url = url;
    }
    
    public boolean task(TaskContext context) {
        if (canvas.getMozptr() != 0) {
        	setResult(NativeMozillaLibrary.getCookie(url));	
        } else {
        	setResult("");	
        }
        return false;
    }
    
}
