package com.melralix.event;

import com.melralix.History;

/**
 *  HistoryListener maintains a history object by listening for URL changes
 *
 */
public class HistoryListener extends BrowserAdapter implements BrowserListener {
    protected History myHistory;


    /**
     *  Constructor for the HistoryListener object.
     *
     *@param  h  The history object to manage
     */
    public HistoryListener(History h) {
        myHistory = h;
    }


    /**
     *  Called when the URL changes, and adds the URL to the history object
     *
     *@param  event  <code>BrowserEvent</code> that initiated this event.
     */
    public void onURLChange(BrowserEvent event) {
        myHistory.addPage(event.getURL());
    }
}
