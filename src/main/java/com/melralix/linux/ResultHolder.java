/*
 * One-shot handoff of a value between threads. The first set stores the value and wakes a waiter,
 * and later sets are ignored.
 */
package com.melralix.linux;

public class ResultHolder {
    protected final int WAIT_TIME = 20;
    protected Object result = null;
    protected boolean noResult = true;

    public synchronized void set(Object o) {
        if(this.noResult) {
            this.result = o;
            this.noResult = false;
            this.notify();
        }

    }

    public synchronized Object get() {
        boolean first = MozillaPopupLinux.headless == 0;

        // With headless at 0, first starts true and the loop polls every 20 ms until a value is
        // set. Timed waits also cover a notify that arrived before get began, and interrupts are
        // swallowed.
        while(!first || this.noResult) {
            try {
                this.wait(20L);
            } catch (InterruptedException ignored) {
            }

            first = true;
        }

        return this.result;
    }

    public boolean noResult() {
        return this.noResult;
    }
}
