package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.look;

import android.text.TextUtils;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class LookRequestProvider implements HttpRequestProvider {
  private final String messageDigest;

  private LookRequestProvider(String messageDigest) {
    this.messageDigest = messageDigest;
  }

  public static HttpRequestProvider create(String messageDigest) {
    return new LookRequestProvider(messageDigest);
  }

  @Override
  public HttpRequest get() {
    HttpRequest request = new HttpRequest(NetworkManager.Uris.getLooks());
    NetworkManager.addCommonParameters(request);
    request.addParameter("contentver", String.valueOf(TemplateHelper.CONTENT_VERSION));
    SettingHelper.addCountryParameter(request, "country");
    // An empty or null digest sends no messagedigest parameter, which asks for the full list.
    if (!TextUtils.isEmpty(messageDigest)) {
      request.addParameter("messagedigest", messageDigest);
    }
    return request;
  }
}
