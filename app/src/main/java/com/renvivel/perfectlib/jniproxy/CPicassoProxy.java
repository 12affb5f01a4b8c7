/*
 * Holds a native pointer freed through PicassoProxyJNI only while cMemOwn is set; delete runs
 * once, and finalize repeats it harmlessly.
 */
package com.renvivel.perfectlib.jniproxy;

public class CPicassoProxy {
  private transient long cPtr;
  protected transient boolean cMemOwn;

  public synchronized void delete() {
    if (cPtr != 0) {
      if (cMemOwn) {
        cMemOwn = false;
        PicassoProxyJNI.delete_CPicassoProxy(cPtr);
      }
      cPtr = 0;
    }
  }

  protected void finalize() {
    delete();
  }

}
