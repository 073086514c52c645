/*
 * Sends message 100 with no argument and returns false when the canvas native state is nonzero;
 * otherwise it returns true.
 */
package com.melralix.osx;

 class GoForwardTask extends NativeTask {
  public GoForwardTask(NativeBrowserCanvas c) {
    super(c);
  }

  public boolean task() {
    if (canvas.getNativeState() != 0) {
      canvas.sendMessage(100, null);
      return false;
    } else 
        return true;
  }
}
