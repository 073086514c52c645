package com.melralix.event;

/**
 *  The following class is an event adapter. It provides default implementations
 *  for all of the methods in the BrowserListener interface. By extending this
 *  class, you can selectively choose which events you want to override without
 *  having to provide a default implementation for the ones you don't want to
 *  use.
 *
 */
public abstract class BrowserAdapter implements BrowserListener {
    /**
     *  This method is called when the onLinkChange event is fired
     *
     *@param  be  The cooresponding <code>BrowserEvent</code> data
     */
    public void onLinkChange(BrowserEvent be) { }


    /**
     *  This method is called when the onURLChange event is fired
     *
     *@param  be  The corresponding <code>BrowserEvent</code> data
     */
    public void onURLChange(BrowserEvent be) { }


    /**
     *  This method is called when the onTitleChange event is fired
     *
     *@param  be  The corresponding <code>BrowserEvent</code> data
     */
    public void onTitleChange(BrowserEvent be) { }


    /**
     *  This method is called when the onBeforeNavigate event is fired
     *
     *@param  be  The corresponding <code>BrowserEvent</code> data
     */
    public void onBeforeNavigate(BrowserEvent be) { }


    /**
     *  This method is called when the onNavigationCancelled event is fired
     *
     *@param  be  The corresponding <code>BrowserEvent</code> data
     */
    public void onNavigationCancelled(BrowserEvent be) { }


    /**
     *  This method is called when the onLoadIntercept event is fired
     *
     *@param  be  The corresponding <code>BrowserEvent</code> data
     */
    public void onLoadIntercept(BrowserEvent be) { }


    /**
     *  This method is called when the onContextMenu event is fired
     *
     *@param  be  The corresponding <code>BrowserEvent</code> data
     */
    public void onContextMenu(BrowserEvent be) { }
}
