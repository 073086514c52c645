package com.melralix.linux;

import com.melralix.event.BrowserEvent;

class UrlChangeThread extends CanvasThread{
	protected String url;

	public UrlChangeThread(MozillaBrowserCanvas globalinstance, String url) {
		super(globalinstance);
		this.url = url;
		}

	public void propogate() {
		BrowserEvent urlChangeEvent = new BrowserEvent(canvas);
		urlChangeEvent.setURL(url);
		canvas.dispatchUrlChange(urlChangeEvent);
		}
	
}
