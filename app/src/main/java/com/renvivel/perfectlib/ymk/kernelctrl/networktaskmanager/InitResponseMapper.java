package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.common.network.RequestTask;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Maps the response of the init request.
 */
final class InitResponseMapper implements Function {
    private final SdkNetworkTaskManager.DomainInitRequest owner;

    private InitResponseMapper(final SdkNetworkTaskManager.DomainInitRequest owner) {
        this.owner = owner;
    }

    public static Function create(final SdkNetworkTaskManager.DomainInitRequest owner) {
        return new InitResponseMapper(owner);
    }

    @Override
    public Object apply(final Object response) throws Exception {
        // Upstream must emit RequestTask.Response or the cast throws; owner is passed explicitly
        // because checkResponse is static.
        return SdkNetworkTaskManager.DomainInitRequest.checkResponse(owner, (RequestTask.Response) response);
    }
}
