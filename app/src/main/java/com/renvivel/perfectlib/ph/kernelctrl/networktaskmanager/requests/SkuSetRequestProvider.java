/*
 * Builds the request for the full SKU set list: the SkuSets URI with the common parameters,
 * content version 2, type "SkuSet" and the country code. It has no fields, so one instance is
 * shared, and each get call returns a new request.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class SkuSetRequestProvider implements HttpRequestProvider {

  private static final SkuSetRequestProvider INSTANCE = new SkuSetRequestProvider();

  private SkuSetRequestProvider() {
  }

  public static HttpRequestProvider getInstance() {
    return INSTANCE;
  }

  @Override
  public HttpRequest get() {
    final HttpRequest request = new HttpRequest(NetworkManager.Uris.getSkuSets());
    NetworkManager.addCommonParams(request);
    request.addParam("contentver", 2f);
    request.addParam("type", "SkuSet");
    SettingHelper.putCountryCode(request, "country");
    return request;
  }
}
