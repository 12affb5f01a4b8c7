/*
 * Function that returns its input cast to Boolean, unchanged; a value that is not a Boolean throws
 * ClassCastException, and create builds one instance per PerfectEffect.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuHandlerLambda9 implements Function {

  private final PerfectEffect effect;

  private SkuHandlerLambda9(PerfectEffect effect) {
    this.effect = effect;
  }

  public static Function create(PerfectEffect effect) {
    return new SkuHandlerLambda9(effect);
  }

  @Override
  public Object apply(Object p1) throws Exception {
    return (Boolean) p1;
  }
}
