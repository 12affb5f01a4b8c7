/*
 * Empty class implementing UIMakeupConstants, which itself declares no members.
 */
package com.renvivel.perfectlib.jniproxy;

public class UIMakeup implements UIMakeupConstants {

}
