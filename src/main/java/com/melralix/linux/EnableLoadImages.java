package com.melralix.linux;

public class EnableLoadImages extends CanvasTask {
  boolean loadImages;
  
  public EnableLoadImages(MozillaBrowserCanvas canvascast,
  	boolean loadImages) {
	super(canvascast);
	this.loadImages = loadImages;
  }
	
  public boolean task(TaskContext taskContext) {
    // taskContext won't be used here...
	
    if (canvas.getMozptr() != 0) {
	  try
	  {
        NativeMozillaLibrary.enableLoadImages(canvas.getMozptr(), loadImages);
	  }
	  catch (java.lang.UnsatisfiedLinkError e) {
		// ignored
	  }
	  return false;
    }
    
    // not ready yet; keep the task queued
    return true;
  }
}
