/*
 * Creates a popup from native handles on a separate thread by asking BrowserFactory to spawn
 * either a Mozilla or a Safari popup of the given size. There is no owning canvas, so canvas stays
 * null here.
 */
package com.melralix.osx;

class PopupSpawnPropagator extends EventPropagator {

    protected int ptr;
    protected int browser;
    protected int width;
    protected int height;
    protected boolean isMozilla;


    public void propogate() {
        if (this.isMozilla) {
            BrowserFactory.spawnMozillaPopup(this.ptr, this.browser, this.width, this.height);
            // When NativeMozillaLibrary.flag is nonzero, a Mozilla spawn is followed by a Safari
            // spawn as well.
            if (NativeMozillaLibrary.flag == 0) {
                return;
            }
        }

        BrowserFactory.spawnSafariPopup(this.ptr, this.browser, this.width, this.height);
    }

    /**
     * Without the flag argument, a Safari popup is spawned.
     */
    public PopupSpawnPropagator(int ptr, int browser, int width, int height) {
        super(null);
        this.ptr = ptr;
        this.browser = browser;
        this.width = width;
        this.height = height;
        this.isMozilla = false;
    }


    public PopupSpawnPropagator(int ptr, int browser, int width, int height, boolean isMozilla) {
        super(null);
        this.ptr = ptr;
        this.browser = browser;
        this.width = width;
        this.height = height;
        this.isMozilla = isMozilla;
    }
}
