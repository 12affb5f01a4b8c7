/*
 * Predicate singleton that passes a Pair only when its second element is non-null; input that is
 * not a Pair fails the cast with ClassCastException.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class SkuHandlerLambda83 implements Predicate {

  private SkuHandlerLambda83() {}

  private static final SkuHandlerLambda83 INSTANCE = new SkuHandlerLambda83();

  public static Predicate get() {
    return INSTANCE;
  }

  @Override
  public boolean test(Object p1) throws Exception {
    return ((Pair) p1).second != null;
  }
}
