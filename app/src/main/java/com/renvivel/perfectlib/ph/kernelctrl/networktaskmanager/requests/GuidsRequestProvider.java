/*
 * Builds the request for makeup items by GUID. create keeps the caller's collection, and each get
 * makes a fresh request from it, so changes to that collection show up in later requests.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.ArrayStringUtility;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

import java.util.Collection;

final class GuidsRequestProvider implements HttpRequestProvider {

  /**
   * Assigned directly from the caller with no copy and no null check in this class.
   */
  private final Collection guids;

  private GuidsRequestProvider(Collection guids) {
    this.guids = guids;
  }

  public static HttpRequestProvider create(Collection guids) {
    return new GuidsRequestProvider(guids);
  }

  @Override
  public HttpRequest get() {
    // Content is requested with zipJSON set to true, and the country is added after the fixed
    // parameters.
    HttpRequest request = new HttpRequest(NetworkManager.Uris.getMakeupItemByGuids());
    NetworkManager.addCommonParams(request);
    // The whole collection goes out as one guids parameter, joined into a single array string by
    // ArrayStringUtility.
    request.addParam("guids", ArrayStringUtility.toArrayString(guids));
    // The template content version is sent as a string here, while the SKU set requests send
    // contentver as the float 2.
    request.addParam("contentver", String.valueOf(TemplateHelper.CONTENT_VERSION));
    request.addParam("zipJSON", String.valueOf(true));
    SettingHelper.putCountryCode(request, "country");
    return request;
  }

}
