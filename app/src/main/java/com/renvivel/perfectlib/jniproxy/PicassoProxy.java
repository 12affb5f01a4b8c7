/*
 * An empty public class in this package, with no fields or methods.
 */
package com.renvivel.perfectlib.jniproxy;

public class PicassoProxy {

}
