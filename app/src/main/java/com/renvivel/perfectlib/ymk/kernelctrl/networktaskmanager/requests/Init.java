/*
 * Helpers behind the SDK init request. createProvider wraps a base URL and a develop flag in a
 * provider whose get() calls createInitRequest. responseConverter returns the shared converter
 * whose convert() calls parseInitResponse. The request appends /service/sdk/v2/init to the base
 * URL and adds platform params, the configured API key, an optional develop mode and the device
 * country.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.requests;

import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.common.utility.HttpRequest;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.ymk.ConfigFileLoader;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.NetworkManager;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;

import java.util.Locale;

/**
 * Implementation for sdk initializing.
 */
final class Init {
    private Init() {

    }

    static HttpRequestProvider createProvider(final String string, final boolean b) {
        return InitRequestProvider.create(string, b);
    }

    /**
     * An empty or null body yields null rather than an InitResponse. Any failure in the
     * InitResponse constructor, checked or unchecked, is rethrown as unchecked through
     * Unchecked.asRuntime.
     */
    static InitResponse parseInitResponse(final String string) {
        if (TextUtils.isEmpty(string)) {
            return null;
        }

        try {
            return new InitResponse(string);
        } catch (final Throwable ex) {
            throw Unchecked.asRuntime(ex);
        }
    }

    /**
     * Current locale of device.
     *
     * @return first locale of the default locale list, or the default locale before Android N
     */
    static Locale currentLocale() {
        // From API 24 (N) onward the first entry of the default locale list is used; earlier
        // versions fall back to Locale.getDefault.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    static HttpRequest createInitRequest(final String url, final boolean developMode) {
        final HttpRequest request = new HttpRequest(url + "/service/sdk/v2/init");
        NetworkManager.addPlatformParams(request);
        request.addParam("apikey", ConfigFileLoader.current.apiKey);
        if (developMode) {
            request.addParam("mode", "develop");
        }
        request.addParam("country", currentLocale().getCountry());
        return request;
    }

    static ResponseConverter<InitResponse> responseConverter() {
        return InitResponseConverter.getInstance();
    }
}
