package com.melralix.event;

import java.util.EventListener;

/**
 * The KeyListener interface is a user-implementable interface that allows
 * monitoring of keyboard events that occur inside the browser canvas.
 * In order for your own class to receive <code>KeyEvent</code>s, it must be
 * registered with an embedded browser, done by calling the <code>addKeyListener()</code>
 * method in the browser class.)
 * <p>
 * Each one of the methods of this interface is called when the
 * corresponding event occurs.
 *
 * 
 */
public interface KeyListener extends EventListener {

    /**
     *  This event is fired when a key goes down.
     *
     *  @param  ke  The cooresponding <code>KeyEvent</code> data.
     */
    public void onKeyDown(KeyEvent ke);


    /**
     *  This event is fired when a key goes up.
     *
     *  @param  ke  The cooresponding <code>KeyEvent</code> data.
     */
    public void onKeyUp(KeyEvent ke);


    /**
     *  This event is fired when a key is pressed.
     *
     *  @param  ke  The cooresponding <code>KeyEvent</code> data.
     */
    public void onKeyPress(KeyEvent ke);

}
