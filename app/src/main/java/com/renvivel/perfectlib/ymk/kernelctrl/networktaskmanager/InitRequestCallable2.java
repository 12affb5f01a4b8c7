package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.common.network.NetworkTaskManager;
import com.renvivel.common.network.RequestTask;

import java.util.concurrent.Callable;

/**
 * {@link Callable} which calls {@link SdkNetworkTaskManager.DomainInitRequest#createFetchSingle}.
 */
final class InitRequestCallable2 implements Callable {
    /**
     * owner is passed explicitly because createFetchSingle is static.
     */
    private final SdkNetworkTaskManager.DomainInitRequest owner;
    private final RequestTask.Builder requestBuilder;
    private final NetworkTaskManager.InitRequestHandler handler;

    private InitRequestCallable2(final SdkNetworkTaskManager.DomainInitRequest owner, final RequestTask.Builder requestBuilder, final NetworkTaskManager.InitRequestHandler handler) {
        this.owner = owner;
        this.requestBuilder = requestBuilder;
        this.handler = handler;
    }

    public static Callable create(final SdkNetworkTaskManager.DomainInitRequest owner, final RequestTask.Builder requestBuilder, final NetworkTaskManager.InitRequestHandler handler) {
        return new InitRequestCallable2(owner, requestBuilder, handler);
    }

    @Override
    public Object call() throws Exception {
        // Nothing is built at construction; each call() invokes createFetchSingle again with the
        // same builder and handler instances.
        return SdkNetworkTaskManager.DomainInitRequest.createFetchSingle(owner, requestBuilder, handler);
    }
}
