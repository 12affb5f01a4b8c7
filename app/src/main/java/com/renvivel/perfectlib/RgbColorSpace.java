/*
 * Immutable RGB color whose package-private constructor accepts only components from 0 to 255.
 * Checks run in order r, g, b, lower bound before upper, so (256, -1, 0) throws
 * IllegalStateException with "r > 255". The single-letter getters return the red, green and blue
 * values.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;

@Keep
@KeepPublicClassMembers
public final class RgbColorSpace {

  private final int red, green, blue;

  RgbColorSpace(int r, int g, int b) {
    Preconditions.checkState(r >= 0, "r < 0");
    Preconditions.checkState(r <= 255, "r > 255");
    Preconditions.checkState(g >= 0, "g < 0");
    Preconditions.checkState(g <= 255, "g > 255");
    Preconditions.checkState(b >= 0, "b < 0");
    Preconditions.checkState(b <= 255, "b > 255");
    this.red = r;
    this.green = g;
    this.blue = b;
  }

  public int getB() {
    return blue;
  }

  public int getG() {
    return green;
  }

  public int getR() {
    return red;
  }
}
