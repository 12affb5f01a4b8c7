/*
 * Bounds checks for normalized values. The clamp methods pull a float into [0, 1] or [-1, 1]. The
 * check methods throw IllegalArgumentException through Preconditions.checkArgument when a percent,
 * signed percent, signed unit or float is out of range, and otherwise return it unchanged for
 * inline use.
 */
package com.renvivel.common.utility;

import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.collect.Range;

public final class ValueChecker {
  private ValueChecker() {}

  /**
   * The ranges are closed, so both endpoints count as inside.
   */
  private static final Range<Float> unitRange = Range.closed(0.0f, 1.0f);
  private static final Range<Float> signedUnitRange = Range.closed(-1.0f, 1.0f);
  private static final Range<Integer> percentRange = Range.closed(0, 100);
  private static final Range<Integer> signedPercentRange = Range.closed(-100, 100);

  // Ranges that are built but not kept.
  static {
    Range.closed(0, 255);
    Range.closed(0.5f, 1.5f);
    Range.closed(-100, 100);
  }

  public static float clampUnit(final float unit) {
    // Example: 1.3 gives 1.0, -0.2 gives 0.0 and 0.4 passes through. NaN fails both comparisons
    // and is returned as NaN.
    if (unit < unitRange.lowerEndpoint()) {
      return unitRange.lowerEndpoint();
    } else if (unit > unitRange.upperEndpoint()) {
      return unitRange.upperEndpoint();
    } else {
      return unit;
    }
  }

  public static float clampSignedUnit(final float signedUnit) {
    // Same shape over [-1, 1]: -1.5 gives -1.0 and 2.0 gives 1.0.
    if (signedUnit < signedUnitRange.lowerEndpoint()) {
      return signedUnitRange.lowerEndpoint();
    } else if (signedUnit > signedUnitRange.upperEndpoint()) {
      return signedUnitRange.upperEndpoint();
    } else {
      return signedUnit;
    }
  }

  public static int checkPercent(final int percent, final String valueName) {
    // Example: 0 and 100 pass, while 101 throws with a message ending "isn't in 0~100".
    Preconditions.checkArgument(percentRange.contains(percent), valueName + " isn't in 0~100");
    return percent;
  }

  public static int checkSignedPercent(final int signedPercent, final String valueName) {
    // Both -100 and 100 pass; -101 throws.
    Preconditions.checkArgument(signedPercentRange.contains(signedPercent), valueName + " isn't in -100~100");
    return signedPercent;
  }

  public static float checkSignedUnit(final float signedUnit, final String valueName) {
    // Unlike clampSignedUnit, an out-of-range value throws instead of being pulled in. The float
    // is boxed for Range.contains, and NaN is rejected because Float.compareTo orders it above 1.
    Preconditions.checkArgument(signedUnitRange.contains(signedUnit), valueName + " isn't in -1~1");
    return signedUnit;
  }

  /**
   * Rejects NaN and infinite values. Returns the argument unchanged so the check can be used
   * inline.
   */
  public static float checkFloat(final float value, final String valueName) {
    Preconditions.checkArgument(!Float.isNaN(value) && !Float.isInfinite(value), valueName + " isn't a finite number");
    return value;
  }
}
