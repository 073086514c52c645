/*
 * Reports load progress as a current and maximum pair, for example 30 of 120, in a NetworkEvent
 * fired to the canvas's progress listeners on a separate thread.
 */
package com.melralix.osx;

import com.melralix.event.NetworkEvent;

class ProgressPropagator extends EventPropagator {

    protected int current;
    protected int maximum;


    public void propogate() {
        NetworkEvent event = new NetworkEvent(this.canvas);
        event.setProgress(this.current, this.maximum);
        this.canvas.fireProgressChange(event);
    }

    public ProgressPropagator(NativeBrowserCanvas canvas, int current, int maximum) {
        super(canvas);
        this.current = current;
        this.maximum = maximum;
    }
}
