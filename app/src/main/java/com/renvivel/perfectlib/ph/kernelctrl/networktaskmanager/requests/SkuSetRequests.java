/*
 * Public factory pair for the SKU set list: the shared SkuSetRequestProvider and a new Gson
 * converter that reads the reply into SkuSetListResponse through SkuSetType and
 * GsonBaseResponse.GSON.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.response.SkuSetListResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

public final class SkuSetRequests {

  public static HttpRequestProvider createProvider() {
    return SkuSetRequestProvider.getInstance();
  }

  public static ResponseConverter<SkuSetListResponse> createConverter() {
    return new ResponseConverter.GsonConverter<SkuSetListResponse>(
        GsonBaseResponse.GSON, new SkuSetType());
  }
}
