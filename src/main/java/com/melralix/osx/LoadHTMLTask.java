/*
 * Holds an HTML string fixed at construction. When the canvas native state is nonzero it sends the
 * string with message 570 and returns false; with state zero it sends nothing and returns true.
 */
package com.melralix.osx;

class LoadHTMLTask extends NativeTask {
    public LoadHTMLTask(NativeBrowserCanvas c, String s) {
        super(c);
        html = s;
    }
    public boolean task() {
	int ns = canvas.getNativeState();
        if ( ns != 0 ) { 
          canvas.sendMessage(570, html); 
          return false;
        } else
          return true;
    }
    protected String html;
}
