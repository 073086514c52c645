package com.melralix.osx;

import java.awt.EventQueue;
import java.util.EmptyStackException;

/**
 * EventQueue that ignores an empty stack when popped.
 */
public class ControlResult$CustomEventQueue extends EventQueue {

    final ControlResult controlResult;

    public ControlResult$CustomEventQueue(ControlResult controlresult)
    {
        this.controlResult = controlresult;
    }

    public void pop()
    {
        try {
            super.pop();
        } catch(EmptyStackException e) {
        }
    }
}
