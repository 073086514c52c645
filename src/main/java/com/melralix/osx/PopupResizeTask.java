package com.melralix.osx;

/**
 * Resizes a popup's frame to a new browser size, leaving room for the title bar as the popup
 * does when it is made.
 */
final class PopupResizeTask implements Runnable {

    final MozillaPopupOSX popup;
    final int width;
    final int height;

    PopupResizeTask(MozillaPopupOSX popup, int width, int height) {
        this.popup = popup;
        this.width = width;
        this.height = height;
    }

    public void run() {
        // Height gains 10 for the title bar; a 300-high browser gives a 310-high frame.
        popup.frame.setSize(width, height + 10);
    }
}
