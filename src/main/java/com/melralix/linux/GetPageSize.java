/*
 * Reports the scroll bars' total width and height as the page size, or null while the native
 * pointer is zero; returning false means the queue runs it once.
 */
package com.melralix.linux;

import java.awt.Dimension;

public class GetPageSize extends ResultTask {

  public GetPageSize(MozillaBrowserCanvas canvascast) {
	super(canvascast);
  }

  public boolean task(TaskContext taskContext) {
    if (canvas.getMozptr() != 0) {
      int totalHeight = NativeMozillaLibrary.getScrollBarTotalHeight(canvas.getMozptr());
      int totalWidth = NativeMozillaLibrary.getScrollBarTotalWidth(canvas.getMozptr());
      setResult(new Dimension(totalWidth, totalHeight));
    } else {
      setResult(null);
    }
    return false;
  }
}
