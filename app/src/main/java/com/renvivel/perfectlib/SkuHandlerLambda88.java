/*
 * Function that casts its input to Map and returns the same object, so a value that is not a Map
 * throws ClassCastException; create builds one instance per List.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;
import java.util.Map;

final class SkuHandlerLambda88 implements Function {

  private final List list;

  private SkuHandlerLambda88(List list) {
    this.list = list;
  }

  public static Function create(List list) {
    return new SkuHandlerLambda88(list);
  }

  @Override
  public Object apply(Object p1) throws Exception {
    return (Map) p1;
  }
}
