package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.java7.Objects;
import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;

/**
 * {@link RequestTask.Builder} factory for init request.
 */
public final class InitTaskFactory {
    /**
     * Create init request {@link RequestTask.Builder}.
     *
     * @param url        init API base URL
     * @param developMode  must be true if sdk works in development.
     * @return instance
     */
    public static RequestTask.Builder<InitResponse> createInitTask(final String url, final boolean developMode) {
        // Only url is checked here; a null url would otherwise become the text "null" at the start
        // of the request path when the request is built.
        Objects.requireNonNullWithMessage(url, "domain must not be null");
        return new RequestTask.Builder<>(Init.createProvider(url, developMode),
                Init.responseConverter());
    }
}
