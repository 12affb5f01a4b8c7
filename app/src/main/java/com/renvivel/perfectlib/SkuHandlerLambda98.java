/*
 * Callable that returns the List captured at creation, the same object on every call, so later
 * changes to that list are visible.
 */
package com.renvivel.perfectlib;

import java.util.List;
import java.util.concurrent.Callable;

final class SkuHandlerLambda98 implements Callable {

  private final List list;

  private SkuHandlerLambda98(List list) {
    this.list = list;
  }

  public static Callable create(List list) {
    return new SkuHandlerLambda98(list);
  }

  @Override
  public Object call() throws Exception {
    return list;
  }
}
