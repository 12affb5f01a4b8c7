/*
 * Future callback for the SDK init request. A success casts the result to InitResponse and only
 * logs its production domain. A failure logs the error and clears the owner's initFuture field
 * while holding SdkNetworkTaskManager.LOCK.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager;

import com.renvivel.common.guava.DefaultFutureCallback;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.ymk.kernelctrl.networkmanager.task.InitResponse;

/**
 * Callback for SDK initialization {@link ListenableFuture}.
 */
class InitFutureCallback extends DefaultFutureCallback {
    private static final String TAG = "SDKInitHandler";

    /**
     * Manager whose initFuture field onFailure sets to null; it is fixed in the constructor.
     */
    final SdkNetworkTaskManager owner;

    InitFutureCallback(final SdkNetworkTaskManager owner) {
        this.owner = owner;
    }

    /**
     * Handle init response.
     *
     * @param response init response
     */
    public void handleResponse(final InitResponse response) {
        // A null response throws NullPointerException here when getProductionDomain is called.
        Log.debug(TAG, "[requestInit] onSuccess. result=" + response.getProductionDomain());
    }

    @Override
    public void onFailure(final Throwable error) {
        Log.error(TAG, "[requestInit] onFailure", error);
        // The write to initFuture is made under the manager's static LOCK object.
        synchronized (SdkNetworkTaskManager.LOCK) {
            Log.debug(TAG, "[requestInit] reset future");
            owner.initFuture = null;
            Log.debug(TAG, "[requestInit] future reset");
        }
        Log.debug(TAG, "[requestInit] onFailure. exit");
    }

    @Override
    public void onSuccess(final Object result) {
        // A result that is not an InitResponse throws ClassCastException here and never reaches
        // handleResponse.
        handleResponse((InitResponse) result);
    }
}
