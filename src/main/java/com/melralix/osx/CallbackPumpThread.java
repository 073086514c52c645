/*
 * Polls native callback queues on a dedicated thread: each pass handles the next pending Safari
 * and/or Mozilla callback, depending on which engines BrowserFactory enabled, then sleeps 10 ms.
 * It runs until the shared ControlQueue's stillShouldRun turns false.
 */
package com.melralix.osx;

final class CallbackPumpThread extends Thread {

    final ControlQueue queue;


    CallbackPumpThread(ControlQueue queue, String name) {
        super(name);
        this.queue = queue;
    }


    public void run() {
        // With NativeMozillaLibrary.flag nonzero, the first pass skips the stillShouldRun check.
        boolean checkRunning = NativeMozillaLibrary.flag == 0;

        while (true) {
            if (checkRunning) {
                if (!this.queue.stillShouldRun) {
                    return;
                }
                checkRunning = false;
                continue;
            }

            if (BrowserFactory.safariEnabled) {
                NativeMozillaLibrary.nextPendingSafariCallback();
            }

            if (BrowserFactory.mozillaEnabled) {
                NativeMozillaLibrary.nextPendingMozillaCallback();
            }

            try {
                Thread.sleep(10L);
            }
            catch (InterruptedException e) {
                // An interrupt does not stop the loop; it only leads back to the stillShouldRun
                // check, so clearing that field is the way to end it.
                checkRunning = true;
                continue;
            }

            checkRunning = true;
        }
    }
}
