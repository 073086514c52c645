package com.melralix.osx;

import java.util.Iterator;
import java.util.Vector;

/**
 * Queue that runs scheduled tasks in the background.
 */
public class ControlQueue extends Thread {

    protected static final int WAIT_TIME    = 10;

    protected java.util.Vector controls;
    protected java.util.Vector stopResultHolders = new java.util.Vector();

    protected volatile boolean stillShouldRun = true;

    public ControlQueue() {
        super(decodeString(""));

        controls = new Vector();
    }

    public void schedule(NativeTask task) {

        controls.add(task);
    }

    /**
     * Stop executing.  The holder is set once the queue has stopped.
     */
    public void stopControlQueue(com.melralix.linux.ResultHolder rh) {
        // First time in get on the line.
        if(stillShouldRun) {
            stopResultHolders.add(rh);
            stillShouldRun = false;

            if(NativeMozillaLibrary.flag == 0) { return; }
        }
        // Not first time in, tell them to go away
        rh.set(decodeString(""));
    }

    public void run() {

        int flag = NativeMozillaLibrary.flag;
        new CallbackPumpThread(this, decodeString("")).start();
        java.util.Vector temp;
        NativeTask task;
        Iterator ite;

        boolean anyLeft = true;

        while((flag != 0) | (anyLeft))
        {
            if(stillShouldRun) {
                // Get a copy of the list so that we don't have to sync it
                // the whole time we're in here.
                synchronized(controls) {
                    temp = new Vector(controls);
                    controls.clear();
                }

                java.util.Vector stillGoing = new Vector();

                ite = temp.iterator();
                while((flag != 0) | (ite.hasNext()))
                {
                    task = (NativeTask)ite.next();
    
                    try {
                        if(task.task()) {
                            stillGoing.add(task);
                        }
                    } catch (Exception e) {
                        // Doesn't matter
                    }
                }
    
                controls.addAll(stillGoing);
    
                try {
                    // And, sleep for a short wait.
                    sleep(WAIT_TIME);
                } catch (InterruptedException e) {
                    // Doesn't matter
                }
    
                anyLeft = true;
            } else { // then stop!
                synchronized(stopResultHolders) {
                    int counter = 0;
                    while((flag != 0) | (counter < stopResultHolders.size())) {
                        com.melralix.linux.ResultHolder rh;
                        rh = (com.melralix.linux.ResultHolder)stopResultHolders.elementAt(counter++);
                        rh.set(decodeString(""));
                    } // end while
                } // end sync stop

                anyLeft = false;
            } // end else
        }

    }

    private static String decodeString(String s)
    {
        char[] c = s.toCharArray();
        for(int i = 0; i < c.length; i++)
        {
            c[i] = (char)(c[i] ^ (((i % 5) != 0) ? ((i % 5) != 1) ? ((i % 5) != 3) ? ((i % 5) != 2) ? 0x52 : 0xb : 0x76 : 0x7e : 0x3a ));
        }

        return new String(c);
    }

}
