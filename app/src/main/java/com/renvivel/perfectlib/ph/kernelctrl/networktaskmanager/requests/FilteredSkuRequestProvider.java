/*
 * Builds the request for SKU sets chosen by guid. The scope sets the base parameters: DEFAULT adds
 * the common network parameters, while EXCLUSIVE and PREVIEW add their own platform, product,
 * version and language values instead. Every request then gets content version 2, type "SkuSet",
 * the joined guids and the country code, with a cross-country filter only when asked for.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.ArrayStringUtility;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.util.Collection;

final class FilteredSkuRequestProvider implements HttpRequestProvider {

  private final FilteredSkuRequests.SkuScope scope;
  private final Collection guids;
  private final boolean crossCountry;

  private FilteredSkuRequestProvider(FilteredSkuRequests.SkuScope scope, Collection guids, boolean crossCountry) {
    this.scope = scope;
    this.guids = guids;
    this.crossCountry = crossCountry;
  }

  public static HttpRequestProvider create(
      FilteredSkuRequests.SkuScope scope, Collection guids, boolean forCrossCountry) {
    return new FilteredSkuRequestProvider(scope, guids, forCrossCountry);
  }

  @Override
  public HttpRequest get() {
    final HttpRequest request = new HttpRequest(NetworkManager.Uris.getSkuSetByGuids());
    // scope must not be null, because a switch on a null enum throws NullPointerException. Each of
    // the three constants has a case, so every scope gets some base parameters.
    switch (scope) {
      case DEFAULT:
        NetworkManager.addCommonParams(request);
        break;
      case EXCLUSIVE:
      case PREVIEW:
        FilteredSkuRequests.addScopeParams(request, scope);
        break;
    }
    request.addParam("contentver", 2f);
    request.addParam("type", "SkuSet");
    request.addParam("guids", ArrayStringUtility.toArrayString(guids));
    SettingHelper.putCountryCode(request, "country");
    if (crossCountry) {
      request.addParam("filterType", "crossCountry");
    }

    return request;
  }
}
