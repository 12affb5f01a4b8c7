/*
 * Declares an empty public class with no fields or methods.
 */
package com.renvivel.common.debug;

public class DebugMarker {
}
