package com.melralix.linux;

import com.melralix.event.WindowEvent;

/**
 * CanvasEvent subclass for propogating a window destroy event to the MozillaBrowserCanvas.
 */
public class DestroyWindow extends CanvasThread {

  /**
   * @param canvascast The MozillaBrowserCanvas to propogate to.
   */
  public DestroyWindow(MozillaBrowserCanvas canvascast) {
	super(canvascast);
  }

  /**
   * Propogate this event to the MozillaBrowserCanvas class.
   */
  public void propogate() {
    WindowEvent event = new WindowEvent(canvas);
    canvas.dispatchWindowDestroy(event);
  }
}
