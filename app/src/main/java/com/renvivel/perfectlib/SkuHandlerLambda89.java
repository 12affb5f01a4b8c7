/*
 * Shared stateless Function that returns its input cast to String, passing the same reference
 * through and throwing ClassCastException for other types.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda89 implements Function {

  private SkuHandlerLambda89() {
  }

  private static final SkuHandlerLambda89 INSTANCE = new SkuHandlerLambda89();

  public static Function get() {
    return INSTANCE;
  }

  @Override
  public Object apply(Object p1) throws Exception {
    return (String) p1;
  }
}
