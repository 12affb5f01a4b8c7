/*
 * Static argument checks that throw on a bad value and hand the same array back, so a caller can
 * wrap an argument inline inside another call.
 */
package com.renvivel.perfectlib.core2;

import com.renvivel.common.java7.Objects;

/** Check arguments. */
public final class ArgsChecker {

  private ArgsChecker() {}

  /** Check argument "array". */
  public static <T> T[] validateArray(T[] array, String name, int length) {
    Objects.requireNonNullWithMessage(array, name + " == null");
    if (array.length != length) {
      throw new IllegalArgumentException(name + ".length (" + array.length + ") != " + length);
    }
    int i = 0;
    for (T t : array) {
      Objects.requireNonNullWithMessage(t, "name[" + i + "] == null");
      ++i;
    }
    return array;
  }
}
