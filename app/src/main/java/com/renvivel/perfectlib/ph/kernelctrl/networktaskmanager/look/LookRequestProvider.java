/*
 * Builds the HTTP request for the look list. create keeps the given digest, and each call to get
 * makes a new request: the common parameters first, then the template content version and the
 * country, then the digest when one is set.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look;

import android.text.TextUtils;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class LookRequestProvider implements HttpRequestProvider {
  /**
   * Fixed at creation, so every request from this provider carries the same digest; sending a
   * newer digest needs a new provider.
   */
  private final String messageDigest;

  private LookRequestProvider(String messageDigest) {
    this.messageDigest = messageDigest;
  }

  public static HttpRequestProvider create(String messageDigest) {
    return new LookRequestProvider(messageDigest);
  }

  @Override
  public HttpRequest get() {
    HttpRequest request = new HttpRequest(NetworkManager.Uris.getLookList());
    NetworkManager.addCommonParams(request);
    request.addParam("contentver", String.valueOf(TemplateHelper.CONTENT_VERSION));
    SettingHelper.putCountryCode(request, "country");
    // An empty or null digest sends no messagedigest parameter, which asks for the full list.
    if (!TextUtils.isEmpty(messageDigest)) {
      request.addParam("messagedigest", messageDigest);
    }
    return request;
  }
}
