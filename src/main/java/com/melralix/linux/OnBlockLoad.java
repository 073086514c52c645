/*
 * Asks the canvas whether a URL load should be blocked and publishes the answer through a
 * ResultHolder as an Integer, 1 for blocked and 0 otherwise. getResult blocks until propogate has
 * set the value.
 */
package com.melralix.linux;

import com.melralix.event.BrowserEvent;

public class OnBlockLoad extends CanvasThread {
    protected ResultHolder result;
    protected BrowserEvent event;

    public OnBlockLoad(MozillaBrowserCanvas canvas, String url) {
        super(canvas);
        this.event = new BrowserEvent(canvas);
        this.event.setURL(url);
        this.result = new ResultHolder();
    }

    public void propogate() {
        boolean blocked = this.canvas.dispatchBlockLoad(this.event);
        this.setResult(new Integer(blocked ? 1 : 0));
    }

    public Object getResult() {
        return this.result.get();
    }

    protected void setResult(Object o) {
        this.result.set(o);
    }
}
