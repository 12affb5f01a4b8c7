/*
 * Creates threads named CountlyConnectionQueue with priority 4, one below Thread.NORM_PRIORITY,
 * ignoring any failure to set the priority.
 */
package com.renvivel.uma.countly;

import java.util.concurrent.ThreadFactory;

class ConnectionThreadFactory implements ThreadFactory {
  ConnectionThreadFactory(CountlyCore core) {}

  @Override
  public Thread newThread(Runnable r) {
    Thread eventThread = new Thread(r, "CountlyConnectionQueue");

    try {
      eventThread.setPriority(4);
    } catch (Throwable e) {
      // ignore
    }

    return eventThread;
  }
}
