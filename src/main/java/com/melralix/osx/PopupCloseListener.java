/*
 * On a window-closing event, looks up the popup held by the given PopupCreateRunnable through the
 * static getPopup accessor. It then destroys that popup's browser through BrowserFactory, and
 * hides and disposes the popup's frame, in that order.
 */
package com.melralix.osx;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class PopupCloseListener extends WindowAdapter {

  final PopupCreateRunnable runnable;

  PopupCloseListener(PopupCreateRunnable popupcreaterunnable) {
    runnable = popupcreaterunnable;
  }

  public void windowClosing(WindowEvent windowevent) {
    BrowserFactory.destroyBrowser(PopupCreateRunnable.getPopup(runnable).browser);
    PopupCreateRunnable.getPopup(runnable).frame.setVisible(false);
    PopupCreateRunnable.getPopup(runnable).frame.dispose();
  }

}
