/*
 * Builds the HTTP request for the sku tree of one type, with an optional message digest. Create
 * captures both values, and each get call assembles a new request and logs its url.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import android.text.TextUtils;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class SkuTreeRequestProvider implements HttpRequestProvider {
    private final String type;
    /**
     * A null digest is handled like an empty one, because TextUtils.isEmpty returns true for both.
     */
    private final String messageDigest;

    private SkuTreeRequestProvider(String type, String messageDigest) {
        this.type = type;
        this.messageDigest = messageDigest;
    }

    public static HttpRequestProvider create(String type, String messageDigest) {
        return new SkuTreeRequestProvider(type, messageDigest);
    }

    @Override
    public HttpRequest get() {
        final HttpRequest request = new HttpRequest(NetworkManager.Uris.skuTree());
        NetworkManager.addCommonParams(request);
        request.addParam("type", type);
        // The makeup version is derived from the type rather than passed in.
        request.addParam("makeupver", SkuBeautyMode.FeatureType.getMakeupVersion(type));
        // String.valueOf(4.0f) yields "4.0", the same text the other sku requests send.
        request.addParam("skuformatver", String.valueOf(4.0f));
        SettingHelper.putCountryCode(request, "country");
        // The digest is sent only when it is non-empty; otherwise the parameter is left out.
        if (!TextUtils.isEmpty(messageDigest))
            request.addParam("messagedigest", messageDigest);
        // Logging comes after every parameter is added, so the logged url includes the country and
        // any digest.
        Log.debug("GetSkusRequests", "get sku tree url=" + request.getRequestUrl());
        return request;
    }
}
