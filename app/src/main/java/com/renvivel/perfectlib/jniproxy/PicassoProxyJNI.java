/*
 * Declares one static native method taking a long handle, which the native library must provide
 * when it is called.
 */
package com.renvivel.perfectlib.jniproxy;

public class PicassoProxyJNI {

  public static final native void delete_CPicassoProxy(long jarg1);

}
