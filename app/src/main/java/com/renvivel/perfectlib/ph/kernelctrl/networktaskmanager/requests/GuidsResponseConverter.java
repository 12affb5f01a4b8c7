/*
 * Converts a guid reply by wrapping the raw JSON text in a JsonStringResult. The class holds no
 * state, so its one instance is shared by every task.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.ResponseConverter;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task.JsonStringResult;

final class GuidsResponseConverter implements ResponseConverter {
  private static final GuidsResponseConverter INSTANCE = new GuidsResponseConverter();

  private GuidsResponseConverter() {
  }

  public static ResponseConverter getInstance() {
    return INSTANCE;
  }

  @Override
  public Object convert(String json) {
    // Any Throwable from the JsonStringResult constructor, checked ones included, is rethrown
    // through Unchecked.asRuntime because convert declares no checked exceptions.
    try {
      return new JsonStringResult(json);
    } catch (Throwable e) {
      throw Unchecked.asRuntime(e);
    }
  }
}
