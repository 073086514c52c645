/*
 * Collects six native scroll bar readings into a ScrollBarInfo, or stores null while the native
 * pointer is zero; returning false keeps the queue from running it again.
 */
package com.melralix.linux;

import com.melralix.ScrollBarInfo;

public class GetScrollBars extends ResultTask {

  public GetScrollBars(MozillaBrowserCanvas canvascast) {
	super(canvascast);  
  }
	
  public boolean task(TaskContext taskContext) {
    if (canvas.getMozptr() != 0) {
      int totalVerticalHeight = NativeMozillaLibrary.getScrollBarTotalHeight(canvas.getMozptr());
      int currentVerticalHeight = NativeMozillaLibrary.getScrollBarCurrentHeight(canvas.getMozptr());
      int verticalYPos = NativeMozillaLibrary.getScrollBarYPos(canvas.getMozptr());
      // The horizontal bar's total width, visible width and X position fill the constructor's last
      // three slots, though the locals are named with Height and YPos.
      int totalHorizontalHeight = NativeMozillaLibrary.getScrollBarTotalWidth(canvas.getMozptr());
      int currentHorizontalHeight = NativeMozillaLibrary.getScrollBarCurrentWidth(canvas.getMozptr());
      int horizontalYPos = NativeMozillaLibrary.getScrollBarXPos(canvas.getMozptr());
      setResult(new ScrollBarInfo(totalVerticalHeight, currentVerticalHeight, verticalYPos, totalHorizontalHeight, currentHorizontalHeight, horizontalYPos));
    } else {
      setResult(null);
    }
    return false;
  }
}
