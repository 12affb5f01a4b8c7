/*
 * Empty class; its native entry points are declared in UIShadeFinderJNI.
 */
package com.renvivel.perfectlib.jniproxy;

public class UIShadeFinder {

}
