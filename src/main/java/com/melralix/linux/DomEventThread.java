/*
 * Thread that forwards a form-control event from the page to the canvas listeners. It wraps the
 * target element in a new DOMEvent and picks the dispatch method from the type code given to the
 * constructor, with propogate doing the work when the thread runs.
 */
package com.melralix.linux;

import com.melralix.dom.linux.Element;
import com.melralix.event.DOMEvent;

class DomEventThread extends CanvasThread{
	protected int eventType;
	protected Element target;

	/**
	 * Type codes the constructor accepts; a value outside 0 to 4 matches no case, so nothing is
	 * dispatched.
	 */
	public static final int DOMCBC= 0;	// onCheckBoxChecked()
	public static final int DOMCBU = 1;	// onCheckBoxUnchecked()
	public static final int DOMRS = 2;	// onRadioSelected()
	public static final int DOMITC = 3;	// onInputTextChanged()
	public static final int DOMBC = 4;	// onButtonClicked()

	public DomEventThread(MozillaBrowserCanvas canvas,int eType, Element target) {
		super(canvas);
		this.eventType = eType;
		this.target = target;
		}

	public void propogate() {
		// A fresh event with the canvas as source is built on each call.
		DOMEvent domEvent = new DOMEvent(canvas);
		domEvent.setTargetElement(target);
		// while the headless flag is set, each case falls through to the next
		switch (eventType) {
			case DOMCBC :

				canvas.dispatchCheckBoxChecked(domEvent);
				if (MozillaPopupLinux.headless == 0) break;

			case DOMCBU :

				canvas.dispatchCheckBoxUnchecked(domEvent);
				if (MozillaPopupLinux.headless == 0) break;

			case DOMRS :

				canvas.dispatchRadioSelected(domEvent);
				if (MozillaPopupLinux.headless == 0) break;

			case DOMITC :

				canvas.dispatchInputTextChanged(domEvent);
				if (MozillaPopupLinux.headless == 0) break;

			case DOMBC :

				canvas.dispatchButtonClicked(domEvent);
				break;
			}
		}
	
}
