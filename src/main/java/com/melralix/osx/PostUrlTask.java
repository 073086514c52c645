/*
 * Loads or posts a URL once native state is nonzero. Without post data it sends message 30 with
 * the URL and stops there when flowFlag is 0; otherwise it sends message 280 with [url, postData,
 * headers, targetFrame].
 */
package com.melralix.osx;

class PostUrlTask extends NativeTask {

    protected String url;
    protected String postData;
    protected String headers;
    protected String targetFrame;

    public PostUrlTask(NativeBrowserCanvas peer, String url) {
        super(peer);
        this.url = url;
        postData = null;
    }

    public PostUrlTask(NativeBrowserCanvas peer, String url, byte[] postData, String headers, String targetFrame) {
        super(peer);
        this.url = url;
        // Converts the bytes with the platform default charset; a null array throws
        // NullPointerException here.
        this.postData = new String(postData);
        this.headers = headers;
        this.targetFrame = targetFrame;
    }

    public boolean task() {
        if (canvas.getNativeState() != 0) {
            if (postData == null) {
                canvas.sendMessage(30, url);
                if (NativeMozillaLibrary.flowFlag == 0) {
                    return false;
                }
            }
            Object args[] = new Object[4];
            args[0] = url;
            args[1] = postData;
            args[2] = headers;
            args[3] = targetFrame;
            canvas.sendMessage(280, args);
            return false;
        } else {
            return true;
        }
    }
}
