package com.melralix.event;

import java.util.EventListener;

/**
 * The JavascriptListener interface is a user-implementable interface that allows
 * monitoring of Javascript events that occur inside the browser canvas.
 * <p>
 * The onJavascriptDialog method is fired when a scripted dialog is activated.
 * Calling <code>event.blockDialog()</code> keeps the dialog from being displayed.
 * <p>
 * In order for your own class to receive <code>JavascriptEvent</code>s, it must be 
 * registered with an embedded browser, done by calling the <code>addJavascriptListener()</code> 
 * method in the browser class.)
 * <p>
 * Each one of the methods of this interface is called when the
 * corresponding event occurs.
 *
 * 
 */
public interface JavascriptListener extends EventListener {
    /**
     * This event is fired when the Javascript Status text changes.
     *
     *  @param  je  The cooresponding <code>JavascriptEvent</code> data.
     */
	public void onJavascriptStatusChange(JavascriptEvent je);

    /**
     *  This event is fired when a scripted dialog is displayed.
     *<p>
     *  The events data contains the message/caption of the dialog.
     *<p>
     *  Calling <code>je.blockDialog()</code> keeps the dialog from being
     *  displayed.
     *
     *  @param  je  the cooresponding <code>JavascriptEvent</code> data.
     */
	public void onJavascriptDialog(JavascriptEvent je);

}
