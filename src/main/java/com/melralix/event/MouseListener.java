package com.melralix.event;

import java.util.EventListener;

/**
 * The MouseListener interface is a user-implementable interface that allows
 * monitoring of mouse events that occur inside the browser canvas.
 * In order for your own class to receive <code>MouseEvent</code>s, it must be
 * registered with an embedded browser, done by calling the <code>addMouseListener()</code>
 * method in the browser class.)
 * <p>
 * Each one of the methods of this interface is called when the
 * corresponding event occurs.
 *
 * 
 */
public interface MouseListener extends EventListener {

    /**
     *  This event is fired when the mouse is clicked.
     *
     *  @param  me  The cooresponding <code>MouseEvent</code> data.
     */
    public void onClick(MouseEvent me);


    /**
     *  This event is fired when the mouse is double clicked.
     *
     *  @param  me  The cooresponding <code>MouseEvent</code> data.
     */
    public void onDoubleClick(MouseEvent me);


    /**
     *  This event is fired when a mouse button is depressed.
     *
     *  @param  me  The cooresponding <code>MouseEvent</code> data.
     */
    public void onMouseDown(MouseEvent me);


    /**
     *  This event is fired when a mouse button is released.
     *
     *  @param  me  The cooresponding <code>MouseEvent</code> data.
     */
    public void onMouseUp(MouseEvent me);

}
