/*
 * Empty public class that declares no members of its own.
 */
package com.renvivel.perfectlib.jniproxy;

public class UIFaceAttribute {
}
