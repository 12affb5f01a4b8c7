/*
 * Has no static loader, so native libraries must already be loaded before calling delete.
 */
package com.renvivel.perfectlib.jniproxy;

public class UIEyebrowColorJNI {

    public final static native void delete_CUIEyebrowColor(long cObj);

}
