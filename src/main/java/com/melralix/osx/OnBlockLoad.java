/*
 * Fires a block-load event for a URL on the canvas and records the boolean answer as 1 or 0 in its
 * own ResultHolder. getResult blocks while that holder has no result.
 */
package com.melralix.osx;

import com.melralix.event.BrowserEvent;

/**
 * Java based propogator
 */
@SuppressWarnings("deprecation")
public class OnBlockLoad extends EventPropagator {

    protected ResultHolder result;
    protected BrowserEvent be;

	public OnBlockLoad(NativeBrowserCanvas theCanvas, String url) {
	    super(theCanvas);

        be = new BrowserEvent(theCanvas);
        be.setURL(url);
        result = new ResultHolder();
    }

    public void propogate() {
        boolean r = canvas.fireBlockLoad(be);
        setResult(new Integer(r ? 1 : 0));
    }

    public Object getResult() {
        return result.get();
    }

    protected void setResult(Object obj) {
        result.set(obj);
    }

}
