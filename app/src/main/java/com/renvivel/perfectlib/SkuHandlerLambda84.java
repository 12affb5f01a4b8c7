/*
 * Stateless shared Function that maps a Pair to its second element; a null second passes through
 * unchanged, and input that is not a Pair throws ClassCastException.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda84 implements Function {

  private SkuHandlerLambda84() {}

  private static final SkuHandlerLambda84 INSTANCE = new SkuHandlerLambda84();

  public static Function get() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object p1) throws Exception {
    return ((Pair) p1).second;
  }
}
