package com.melralix.event;

import java.util.EventListener;

/**
 *  <p>
 *
 *  The BrowserListener interface is a user-implementable interface that allows
 *  monitoring of browser events.
 *  </p>
 *  <p>
 *  In order for your class to receive BrowserEvents, it must be registered with
 *  an embedded browser (You can cause your class to be registered by calling
 *  the <code>addBrowserListener()</code> method in the browser class.)
 *  </p>
 *  <p>
 *  Each one of the methods of the BrowserListener class is called when the
 *  cooresponding event occurs.
 *  <p>
 *
 */

public interface BrowserListener extends EventListener {
    /**
     *  This method is called when a hyperlink is hovered over with the mouse.
     *
     *  @param be The cooresponding BrowserEvent data.
     */
    void onLinkChange(BrowserEvent be);


    /**
     *  This method is called when the URL of the currently loaded document
     *  changes.
     *
     *  @param be The cooresponding BrowserEvent data.
     */
    void onURLChange(BrowserEvent be);


    /**
     *  This method is called when the title of the currently loaded document
     *  changes.
     *
     *  @param be The cooresponding BrowserEvent data.
     */
    void onTitleChange(BrowserEvent be);


    /**
     *  This method is called before a navigation occurs
     *
     *  @param be The cooresponding BrowserEvent data.
     */
    void onBeforeNavigate(BrowserEvent be);


    /**
     *  This method is called when a navigation is cancelled.
     *
     *  @param be The cooresponding BrowserEvent data.
     */
    void onNavigationCancelled(BrowserEvent be);


    /**
     *  This method is called to notify the user of a document that is about to
     *  be loaded.
     *
     *  @param be The cooresponding BrowserEvent data.
     */
    void onLoadIntercept(BrowserEvent be);


    /**
     *  This method is called just before the menu is displayed when a user
     *  right clicks on the browser control
     *
     *  @param be The cooresponding BrowserEvent data.
     */
    void onContextMenu(BrowserEvent be);

}
