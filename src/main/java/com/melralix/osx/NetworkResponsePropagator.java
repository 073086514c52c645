/*
 * Hands an HTTP response to the canvas's listeners: status, status text and header strings are
 * copied into a NetworkEvent, which is fired as an HTTP-response event on a separate thread.
 */
package com.melralix.osx;

import com.melralix.event.NetworkEvent;

class NetworkResponsePropagator extends EventPropagator {

    int status;
    String headers;
    String requestHeaders;
    String statusText;

    public void propogate() {
        NetworkEvent event = new NetworkEvent(this.canvas);
        event.setStatus(this.status);
        event.setStatusText(this.statusText);
        event.setHeaders(this.headers);
        // The same headers string fills both the general slot and the response-header slot.
        event.setResponseHeaders(this.headers);
        event.setRequestHeaders(this.requestHeaders);
        this.canvas.fireHttpResponse(event);
    }

    /**
     * The four-argument form leaves requestHeaders null, so the event gets no request headers.
     */
    public NetworkResponsePropagator(NativeBrowserCanvas canvas, int status, String statusText, String headers) {
        super(canvas);
        this.status = status;
        this.statusText = statusText;
        this.headers = headers;
    }


    public NetworkResponsePropagator(NativeBrowserCanvas canvas, int status, String statusText, String headers, String requestHeaders) {
        super(canvas);
        this.status = status;
        this.statusText = statusText;
        this.headers = headers;
        this.requestHeaders = requestHeaders;
    }
}
