/*
 * Has no static loader, so native libraries must be loaded before calling delete.
 */
package com.renvivel.perfectlib.jniproxy;

public class UIFaceAttributeJNI {
    public final static native void delete_CUIFaceAttribute(long cObj);
}
