/*
 * Builds the HTTP request that asks for conditional info on a set of SKU ids. create stores the
 * ids, and each call to get builds a new request to the conditional-info URI with the common
 * network parameters, the country code under "country", type "sku" and the ids joined by
 * ArrayStringUtility.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.conditionalinfo;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.ArrayStringUtility;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.util.Collection;

final class ConditionalInfoRequestProvider implements HttpRequestProvider {
  /**
   * Held by reference without a copy, so changes made to the collection before get runs show up in
   * the request.
   */
  private final Collection ids;

  private ConditionalInfoRequestProvider(Collection ids) {
    this.ids = ids;
  }

  public static HttpRequestProvider create(Collection ids) {
    return new ConditionalInfoRequestProvider(ids);
  }

  @Override
  public HttpRequest get() {
    HttpRequest request = new HttpRequest(NetworkManager.Uris.getConditionalInfo());
    NetworkManager.addCommonParams(request);
    SettingHelper.putCountryCode(request, "country");
    request.addParam("type", "sku");
    request.addParam("guids", ArrayStringUtility.toArrayString(ids));
    return request;
  }
}
