/*
 * Holds the server domains taken from the init response, chooses the active request domain from
 * preview mode, and builds endpoint URLs by appending fixed service paths to that domain. It also
 * fills common request parameters from the loaded config and locale, substitutes a domain into URL
 * templates, and checks connectivity. updateDomains or setUriDomain must run before the Uris
 * builders return a usable URL.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.ConfigFileLoader;
import com.renvivel.perfectlib.ymk.Globals;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;
import com.renvivel.perfectlib.ymk.kernelctrl.preference.SdkPreferences;
import com.renvivel.perfectlib.ymk.utility.SettingHelper;
import com.renvivel.perfectlib.ymk.widgetpool.aboutPage.AppInfo;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;

import java.net.URI;

public final class NetworkManager {
    /**
     * The volatile fields make a write on one thread visible to readers on others. They are
     * written one at a time, though, so a reader can see a new production domain together with the
     * previous uriDomain.
     */
    private static volatile String testbedDomain;
    private static volatile String productionDomain;
    private static volatile String uriDomain;
    private static volatile String heServerDomain;

    private NetworkManager() {

    }

    /**
     * Adds the five platform parameters first, then the locale code under the key lang.
     */
    public static void addCommonParams(HttpRequest request) {
        addPlatformParams(request);
        SettingHelper.putLocaleCode(request, "lang");
    }

    public static void addPlatformParams(HttpRequest request) {
        request.addParam("platform", ConfigFileLoader.current.platform);
        request.addParam("product", ConfigFileLoader.current.product);
        request.addParam("version", ConfigFileLoader.current.version);
        request.addParam("versiontype", ConfigFileLoader.current.versionType);
        request.addParam("packagename", AppInfo.getPackageName2());
    }


    /**
     * Replaces only the exact upper-case and lower-case placeholders. With domain d, "${domain}/x"
     * becomes "d/x", while "${Domain}/x" is left unchanged.
     */
    private static String replaceDomain(String url, String domain) {
        return url.replace("${DOMAIN}", domain).replace("${domain}", domain);
    }

    /**
     * Reads the domain from SdkPreferences, not from heServerDomain. If the domain is null, empty
     * or unreadable, the failure is logged and an empty domain is substituted, so "${DOMAIN}/x"
     * becomes "/x".
     */
    public static String getHeDomainString(final String url) {
        String domain = null;
        try {
            domain = SdkPreferences.getInstance().getHeServerDomain();
            Preconditions.checkState(!TextUtils.isEmpty(domain));
            return replaceDomain(url, domain);
        } catch (Throwable ignore) {
            Log.error("NetworkManager", "getHeDomainString failed. " + "domain=" + domain + ", url=" + url, ignore);
        }
        return replaceDomain(url, "");
    }

    /**
     * Uses the heServerDomain field set by updateDomains. While that field is null, String.replace
     * throws a NullPointerException; that and a malformed-URI error are both logged, and an empty
     * relative URI is returned.
     */
    public static URI getHeDomainUri(final String url) {
        try {
            URI domainUri = URI.create(replaceDomain(url, getHeDomain()));
            return domainUri;
        } catch (Throwable ignore) {
            Log.error("NetworkManager", "getHeDomainUri", ignore);
        }
        return URI.create("");
    }
    public static String getHeDomain() {
        return heServerDomain;
    }


    public static String getUriDomain() {
        return uriDomain;
    }

    /**
     * Reports false when the connectivity service is absent or not a ConnectivityManager
     * (instanceof is false for null) and when there is no active network. Otherwise it reports
     * whether the active network is connected.
     */
    public static boolean isNetworkAvailable() {
        final Context context = Globals.getInstance();
        Object service = context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (!(service instanceof ConnectivityManager)) {
            return false;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) service;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null) {
            return false;
        }

        return activeNetwork.isConnected();
    }

    /**
     * Overwrites all three domains from the response, then picks uriDomain from them. Any value
     * set earlier through setUriDomain is replaced.
     */
    public static void updateDomains(final InitResponse response) {
        productionDomain = response.getProductionDomain();
        testbedDomain = response.getTestbedDomain();
        heServerDomain = response.getHeServerDomain();
        Log.info("NetworkManager", "Update domain from response, " +
                "production=" + productionDomain + ", testbed=" + testbedDomain + ", heServerDomain=" + heServerDomain);
        // Product mode by default and only enable testbed mode when preview mode is on.
        uriDomain = SdkPreferences.getInstance().isPreviewModeEnabled() ? testbedDomain : productionDomain;
        Log.info("NetworkManager", "Update domain from response, sUriDomain=" + uriDomain);
    }

    /**
     * Overrides the domain that every Uris builder uses, until the next updateDomains call.
     */
    public static void setUriDomain(final String domain) {
        uriDomain = domain;
    }

    // Nested Types

    public enum ResponseStatus {
        /**
         * Request success.
         */
        OK,

        /**
         * Request fail.
         */
        ERROR,

        /**
         * Resource does not exist.
         */
        NOTFOUND,

        EXPIRED,

        /**
         * Exceed limitation.
         */
        EXCEEDLIMITATION,

        NOTALLOWED
    }

    public enum TaskPriority {
        LOWEST_TASK_PRIORITY,
        HIGHEST_TASK_PRIORITY
    }

    /**
     * An unchecked exception with no message or fields, so throwing it needs no declaration.
     */
    public static final class StatusErrorException extends RuntimeException {

    }

    /**
     * Each builder appends a fixed path to uriDomain, whether it reads the field directly or
     * through getUriDomain(). While uriDomain is null, Java string concatenation makes the result
     * start with the text null.
     */
    public static final class Uris {

        private Uris() {

        }

        public static String getAppSetting() {
            return getUriDomain() + "/service/V2/get-app-setting";
        }

        public static String getConditionalInfo() {
            return getUriDomain() + "/service/V2/get-conditional-info";
        }

        public static String getGenericStoreItemByGuid() {
            return uriDomain + "/service/V2/getGenericStoreItemByGuid";
        }

        public static String getGenericStoreItemList() {
            return uriDomain + "/service/V2/getGenericStoreItemList";
        }

        public static String getGenericTag() {
            return uriDomain + "/service/channel/getGenericTag";
        }

        public static String getIdSystemData() {
            return uriDomain + "/service/V2/getIDSystemData";
        }

        public static String getLookList() {
            return uriDomain + "/service/sdk/getLookList";
        }

        public static String getMakeupItemByGuids() {
            return getUriDomain() + "/service/V2/getMakeupItemByGuids";
        }

        public static String getMakeupItemList() {
            return getUriDomain() + "/service/V3/getMakeupItemList";
        }

        public static String getProductGuidBySkuGuid() {
            return uriDomain + "/service/V2/getProductGUIDBySkuGUID";
        }

        public static String getProductMapping() {
            return uriDomain + "/service/sdk/getProductMapping";
        }

        public static String getProductMaskByProductGuids() {
            return getUriDomain() + "/service/V2/getProductMaskByProductGUIDs";
        }

        public static String getProductMaskList() {
            return getUriDomain() + "/service/V2/getProductMaskList";
        }

        public static String getShadeFinderRecommendInfo() {
            return uriDomain + "/service/sdk/getShadeFinderRecommendInfo";
        }

        public static String getSkincareProduct() {
            return getUriDomain() + "/service/V2/getSkincareProduct";
        }

        public static String getSkuByGuids() {
            return uriDomain + "/service/sdk/getSkuByGuids";
        }

        public static String getSkuGuidsByType()
        {
            return uriDomain + "/service/sdk/getSkuGUIDsByType";
        }

        public static String skuTree() {
            return uriDomain + "/service/sdk/getSkuTree";
        }

        public static String getNailLooks() {
            return uriDomain + "/service/sdk/getNailLookList";
        }

        public static String getContentUrlsUri() {
            return getUriDomain() + "/service/V2/getSkincareContentUrls";
        }

        public static String getSkuSets() {
            return uriDomain + "/service/sdk/getSkuSetList";
        }

        public static String getSkuSetByGuids() {
            return uriDomain + "/service/sdk/getSkuSetByGuids";
        }
    }

    // Nested Types

    private static final class Singleton {
        static {
            new NetworkManager();
        }
    }
}
