/*
 * Announces an upcoming navigation: propogate packs the URL, POST data, headers and target frame
 * into a BrowserEvent and fires before-navigate on the canvas.
 */
package com.melralix.osx;

import com.melralix.event.BrowserEvent;

class LoadEventPropagator extends EventPropagator {

    String url;
    String postData;
    String targetFrame;
    String headers;


    public void propogate() {
        BrowserEvent event = new BrowserEvent(this.canvas);
        event.setURL(this.url);
        event.setPOSTData(this.postData);
        event.setHeaders(this.headers);
        event.setTargetFrame(this.targetFrame);
        this.canvas.fireBeforeNavigate(event);
    }

    /**
     * For plain URL loads; POST data, target frame and headers are left null in the event.
     */
    public LoadEventPropagator(NativeBrowserCanvas canvas, String url) {
        super(canvas);
        this.url = url;
        this.postData = null;
        this.targetFrame = null;
        this.headers = null;
    }


    /**
     * Stores all four request details exactly as given, nulls included.
     */
    public LoadEventPropagator(NativeBrowserCanvas canvas, String url, String postData, String targetFrame, String headers) {
        super(canvas);
        this.url = url;
        this.postData = postData;
        this.targetFrame = targetFrame;
        this.headers = headers;
    }
}
