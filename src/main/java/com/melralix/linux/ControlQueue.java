package com.melralix.linux;

import java.util.Iterator;
import java.util.Vector;

public class ControlQueue extends Thread {
  protected static final int WAIT_TIME = 2; // milliseconds
  
  // once set to false, the queue stops running and
  // notifies its stopResultHolders
  protected boolean stillShouldRun = true;

  // this holds the tasks that still need to be run by this queue
  protected Vector controls;
  
  // the context passed to each task; a new one is made on every pass
  private TaskContext taskContext = new TaskContext();
  
  // this vector holds ResultHolder object references for methods for stopping the
  // control queue.  any object coming in here gets its
  // set() method called as soon as the control queue stops.
  protected Vector stopResultHolders = new Vector();
  
  // while locked down, scheduled tasks are run at once instead of
  // only being queued
  protected boolean lockedDown = false;
  
  public synchronized void lockDown() {
  }
  
  public synchronized void releaseLockDown() {
    lockedDown = false;
  }
  
  public ControlQueue() {
    super(decode(""));
    controls = new Vector();
  }
  
  public void stopControlQueue(ResultHolder result) {
    stopResultHolders.add(result);
    stillShouldRun = false;
  }

  public void schedule(CanvasTask task) {
    if (decode("").equals(Thread.currentThread().getName())) {
      // called from this queue's own thread
      if (task.task(taskContext)) {
        synchronized(controls) {
          controls.add(task);
        }
      }
    }
    else if(!lockedDown) {
      // a task from any other thread is
      // added to the queue for later execution
      synchronized(controls) {
        controls.add(task);
      }
    } else {
      // locked down. try to execute it this turn.
      if (task.task(taskContext)) {
        synchronized(controls) {
          controls.add(task);
        }
      }
    }
  }
  
  public void run() {
  	boolean iterateFlag = true;
    while(true) {
      if (iterateFlag) {
        if (!stillShouldRun) {
          // we've been told to stop, so notify the holders and end this thread
          synchronized(stopResultHolders) {
            for(int i=0; i < stopResultHolders.size(); i++) {
              ((ResultHolder)stopResultHolders.elementAt(i)).set(decode(""));
            }
            return; // end the run()
          }
        } else {
          iterateFlag = false;
          continue;
        }
      }
      
      Vector newControlSet;
      
      synchronized(controls) {
        newControlSet = new Vector(controls);
        controls.clear();
      }
      
      // if anything returns false, that means
      // "don't run me again" and it thus won't
      // be added to the main control set...
      taskContext = new TaskContext();

      Vector remainCanvasTasks = new Vector();
      for (Iterator it = newControlSet.iterator(); it.hasNext(); ) {
        CanvasTask task = (CanvasTask)it.next();
        if (task.task(taskContext)) {
          remainCanvasTasks.add(task);
        }
      }
      
      // any controls left in the vector are added back in...
      synchronized(controls) {
        controls.addAll(remainCanvasTasks);
      }
	  
      try {
        sleep(WAIT_TIME);
      }
      catch(InterruptedException ie) {
        iterateFlag = true;
        continue;
      }
      iterateFlag = true;
    } // while
  }
  
  private static String decode(String s) {
    char[] sca = s.toCharArray();
    int leng = sca.length;
    for (int i = 0; i < leng; i++) {
      char c = sca[i];
      switch (i % 5) {
        case 0: c ^= 'M'; break; 
        case 1: c ^= 'O'; break; 
        case 2: c ^= 'O'; break; 
        case 3: c ^= 27; break;
        default: c ^= 'x'; break;
      }
      sca[i] = c;
    }
    return new String(sca);
  }    
}
