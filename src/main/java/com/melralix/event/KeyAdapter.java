package com.melralix.event;

/**
 *  The following class is an event adapter. It provides default implementations
 *  for all of the methods in the KeyListener interface. By extending this
 *  class, you can selectively choose which events you want to override without
 *  having to provide a default implementation for the ones you don't want to
 *  use.
 *
 */
public abstract class KeyAdapter implements KeyListener {
    /**
     *  This method is called when the key downs event is fired.
     *
     *@param  ke  The cooresponding <code>KeyEvent</code> data
     */
    public void onKeyDown(KeyEvent ke) { }


    /**
     *  This method is called when the key up event is fired.
     *
     *@param  ke  The cooresponding <code>KeyEvent</code> data
     */
    public void onKeyUp(KeyEvent ke) { }


    /**
     *  This method is called when the key press event is fired.
     *
     *@param  ke  The cooresponding <code>KeyEvent</code> data
     */
    public void onKeyPress(KeyEvent ke) { }
}
