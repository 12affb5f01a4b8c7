/*
 * Holds a native tracking handle and its ownership flag. release deletes an owned handle once and
 * zeroes it, and finalize calls release.
 */
package com.renvivel.perfectlib.jniproxy;

public class CUITracking {

  private transient long nativeHandle;
  protected transient boolean ownsHandle;

  public synchronized void release() {
    if(nativeHandle != 0) {
      if(ownsHandle) {
        ownsHandle = false;
        UITrackingJNI.delete_CUITracking(nativeHandle);
      }
      nativeHandle = 0;
    }
  }

  @Override
  protected void finalize() {
    release();
  }

}
