/*
 * Thread that delivers a JavaScript status text to the canvas listeners by wrapping it in a
 * JavascriptEvent and calling dispatchJavascriptStatus.
 */
package com.melralix.linux;

import com.melralix.event.JavascriptEvent;

class JavascriptStatusThread extends CanvasThread{
	protected String status;

	public JavascriptStatusThread(MozillaBrowserCanvas canvas, String status) {
		super(canvas);
		this.status = status;
		}

	public void propogate() {
		JavascriptEvent javaScriptEvent = new JavascriptEvent(canvas);
		javaScriptEvent.setJavascriptStatus(this.status);
		canvas.dispatchJavascriptStatus(javaScriptEvent);
		}
}
