/*
 * Builds the shared AboutBox on its own thread, then sets created so waiting code can go on.
 */
package com.melralix.osx;

final class AboutBoxCreator extends Thread {

    public void run() {
        AboutBox.singleton = new AboutBox();
        AboutBox.created = true;
    }
}
