// Stand-in for Adobe Experience Cloud Identity (com.adobe.marketing.mobile:identity), which can't be had here.
// The visitor id is a local one made once per process; URLs get it appended as adobe_mc.
package com.adobe.marketing.mobile;

import android.net.Uri;
import java.util.UUID;

public class Identity {
    private static final String ecid = UUID.randomUUID().toString().replace("-", "");

    public static void getExperienceCloudId(AdobeCallback<String> callback) { callback.call(ecid); }

    public static void appendVisitorInfoForURL(String baseURL, AdobeCallback<String> callback) {
        if (baseURL == null || baseURL.isEmpty()) {
            callback.call(baseURL);
            return;
        }
        callback.call(Uri.parse(baseURL).buildUpon().appendQueryParameter("adobe_mc", adobeMc()).build().toString());
    }

    public static void getUrlVariables(AdobeCallback<String> callback) { callback.call("adobe_mc=" + Uri.encode(adobeMc())); }

    private static String adobeMc() { return "MCMID=" + ecid + "|TS=" + (System.currentTimeMillis() / 1000); }
}
