package com.melralix.event;

/**
 *  The following class is an event adapter. It provides default implementations
 *  for all of the methods in the MouseListener interface. By extending this
 *  class, you can selectively choose which events you want to override without
 *  having to provide a default implementation for the ones you don't want to
 *  use.
 *
 */
public abstract class MouseAdapter implements MouseListener {
    /**
     *  This method is called when a double click event is fired.
     *
     *@param  me  The cooresponding <code>MouseEvent</code> data
     */
    public void onDoubleClick(MouseEvent me) { }


    /**
     *  This method is called when a single click event is fired
     *
     *@param  me  The cooresponding <code>MouseEvent</code> data
     */
    public void onClick(MouseEvent me) { }


    /**
     *  This method is called when a mouse button goes down event is fired.
     *
     *@param  me  The cooresponding <code>MouseEvent</code> data
     */
    public void onMouseDown(MouseEvent me) { }


    /**
     *  This method is called when a mouse button goes up event is fired.
     *
     *@param  me  The cooresponding <code>MouseEvent</code> data
     */
    public void onMouseUp(MouseEvent me) { }
}
