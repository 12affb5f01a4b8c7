/*
 * Callable that returns the List captured at creation on every call, as the same object, so later
 * changes to that list show up.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class SkuHandlerLambda87 implements Callable {

  private final List list;

  private SkuHandlerLambda87(List list) {
    this.list = list;
  }

  public static Callable create(List list) {
    return new SkuHandlerLambda87(list);
  }

  @Override
  public Object call() throws Exception {
    return list;
  }
}
