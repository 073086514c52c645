package com.melralix.linux;

import com.melralix.event.BrowserEvent;

class TitleEventThread extends CanvasThread{
	protected String title;

	public TitleEventThread(MozillaBrowserCanvas globalinstance, String title) {
		super(globalinstance);
		this.title = title;
		}
    
	public void propogate() {
		BrowserEvent titleChangeEvent = new BrowserEvent(canvas);
		titleChangeEvent.setTitle(title);
		canvas.dispatchTitleChange(titleChangeEvent);
		}
}
