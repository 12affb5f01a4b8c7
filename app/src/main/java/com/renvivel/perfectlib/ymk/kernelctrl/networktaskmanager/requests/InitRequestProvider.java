/*
 * Provider that keeps a base URL and a develop flag, and builds a new init HttpRequest from them
 * through Init.createInitRequest on every get().
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.utility.HttpRequest;

/**
 * Provider to create init request.
 */
final class InitRequestProvider implements HttpRequestProvider {
    private final String url;
    private final boolean developMode;

    private InitRequestProvider(final String url, final boolean developMode) {
        this.url = url;
        this.developMode = developMode;
    }

    /**
     * url is stored here without a null check; InitTaskFactory checks it before calling
     * Init.createProvider.
     */
    public static HttpRequestProvider create(final String url, final boolean developMode) {
        return new InitRequestProvider(url, developMode);
    }

    @Override
    public HttpRequest get() {
        return Init.createInitRequest(url, developMode);
    }
}
