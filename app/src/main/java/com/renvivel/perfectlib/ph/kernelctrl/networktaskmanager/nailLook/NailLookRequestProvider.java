/*
 * Builds the nail look list request: the NailLooks URI with the common parameters, the template
 * content version, type "NailLook", order "New" and the country code. A digest from an earlier
 * reply is sent only when it is non-empty, so without one the list is requested with no digest.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.nailLook;

import android.text.TextUtils;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class NailLookRequestProvider implements HttpRequestProvider {
  private final String messageDigest;

  private NailLookRequestProvider(String messageDigest) {
    this.messageDigest = messageDigest;
  }

  public static HttpRequestProvider create(String messageDigest) {
    return new NailLookRequestProvider(messageDigest);
  }

  @Override
  public HttpRequest get() {
    HttpRequest request = new HttpRequest(NetworkManager.Uris.getNailLooks());
    NetworkManager.addCommonParams(request);
    request.addParam("contentVer", String.valueOf(TemplateHelper.CONTENT_VERSION));
    request.addParam("type", "NailLook");
    request.addParam("order", "New");
    SettingHelper.putCountryCode(request, "country");
    // TextUtils.isEmpty is true for null as well as "", so both leave out the messagedigest
    // parameter.
    if (!TextUtils.isEmpty(messageDigest)) {
      request.addParam("messagedigest", messageDigest);
    }
    return request;
  }
}
