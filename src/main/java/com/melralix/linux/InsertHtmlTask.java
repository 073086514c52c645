/*
 * Task that inserts an HTML fragment into the document of the native browser given by getMozptr(),
 * returning true without acting while that value is zero.
 */
package com.melralix.linux;

class InsertHtmlTask extends CanvasTask {
     
	public InsertHtmlTask(final MozillaBrowserCanvas m, final String _html) {
        super(m);
        this.html = _html;
    }
    
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            NativeMozillaLibrary.insertHTML(this.canvas.getMozptr(), this.html);
            return false;
        }
        return true;
    }
    protected String html;
}
