/*
 * Single stateless HttpRequestProvider for the SDK init-setting request; every get() builds a
 * fresh HttpRequest through InitSettingRequests.createSettingRequest.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.initsetting;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Provider for app setting request.
 */
final class InitSettingRequestProvider implements HttpRequestProvider {
    /**
     * Created once at class load; the private constructor keeps it the only instance.
     */
    private static final InitSettingRequestProvider INSTANCE = new InitSettingRequestProvider();

    private InitSettingRequestProvider() {

    }

    public static HttpRequestProvider getProvider() {
        return INSTANCE;
    }

    @Override
    public HttpRequest get() {
        return InitSettingRequests.createSettingRequest();
    }
}
