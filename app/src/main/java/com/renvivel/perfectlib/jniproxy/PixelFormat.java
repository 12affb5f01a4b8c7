/*
 * Gives each pixel format an int code. The first is set to 0 and every later constant takes the
 * next value from the nested counter, so the codes run 0 through 4.
 */
package com.renvivel.perfectlib.jniproxy;

public enum PixelFormat {

  Format32bppRGBA(0), Format32bppBGRA, Format64bppRGBA, Format64bppBGRA, Format8bppGray;

  private final int value;

  PixelFormat() {
    this.value = OrdinalCounter.nextOrdinal++;
  }

  PixelFormat(int value) {
    this.value = value;
    OrdinalCounter.nextOrdinal = value + 1;
  }

  private static class OrdinalCounter {

    private static int nextOrdinal = 0;

  }

  public final int getValue() {
    return value;
  }



}
