package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

/**
 * Consumer that will handle exception during init requesting.
 */
final class InitFailureConsumer implements Consumer {
    private final SdkNetworkTaskManager.DomainInitRequest owner;

    private InitFailureConsumer(final SdkNetworkTaskManager.DomainInitRequest owner) {
        this.owner = owner;
    }

    public static Consumer create(final SdkNetworkTaskManager.DomainInitRequest owner) {
        return new InitFailureConsumer(owner);
    }

    @Override
    public void accept(final Object error) throws Exception {
        // A non-Throwable value throws ClassCastException before reaching logFetchError of the
        // owner given at creation.
        SdkNetworkTaskManager.DomainInitRequest.logFetchError(owner, (Throwable) error);
    }
}
