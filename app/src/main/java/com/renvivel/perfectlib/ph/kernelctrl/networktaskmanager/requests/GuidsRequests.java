/*
 * Package-private factory pair for the guid lookup: GuidsRequestProvider builds the request, and
 * the shared GuidsResponseConverter keeps the reply as a JsonStringResult.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ph.kernelctrl.networkmanager.task.JsonStringResult;

import java.util.Collection;

public final class GuidsRequests {

  static HttpRequestProvider createProvider(Collection<String> guids) {
    return GuidsRequestProvider.create(guids);
  }

  static ResponseConverter<JsonStringResult> getConverter() {
    return GuidsResponseConverter.getInstance();
  }

}
