/*
 * Builds the HTTP request for the generic tag endpoint. TaggingRequests.createTaggingTask calls
 * create, and each get() call produces a fresh HttpRequest. That request carries the shared
 * network parameters, the country code, the source's API value as the type and, when present, the
 * digest string.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.tagging;

import android.text.TextUtils;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;

final class TaggingRequestProvider implements HttpRequestProvider {

    private final String keyword;
    private final TaggingRequests.TaggingSource source;

    private TaggingRequestProvider(TaggingRequests.TaggingSource source, String keyword) {
        this.source = source;
        this.keyword = keyword;
    }

    public static HttpRequestProvider create(TaggingRequests.TaggingSource source, String keyword) {
        return new TaggingRequestProvider(source, keyword);
    }

    @Override
    public HttpRequest get() {
        HttpRequest httpRequest = new HttpRequest(
                NetworkManager.Uris.getGenericTag());
        NetworkManager.addCommonParams(httpRequest);
        SettingHelper.putCountryCode(httpRequest, "country");
        httpRequest.addParam("type", source.apiValue);
        // A null or empty keyword leaves the messagedigest parameter out entirely rather than
        // sending it blank.
        if (!TextUtils.isEmpty(keyword)) {
            httpRequest.addParam("messagedigest", keyword);
        }

        return httpRequest;
    }
}
