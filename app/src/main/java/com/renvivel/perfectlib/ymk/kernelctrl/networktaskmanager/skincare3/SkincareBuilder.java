/*
 * Builds the reactive request for the skincare query by passing a wrapped network call to the
 * inherited cache strategy and returning the Single it gives back.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.skincare3;

import com.renvivel.common.network.RequestTask;
import com.renvivel.perfectlib.ymk.utility.networkcache.DataHandlers;
import com.renvivel.perfectlib.ymk.utility.networkcache.Factory;
import com.renvivel.thirdparty.io.reactivex.Single;

/**
 * Hands the loaded response on unchanged through the identity handler.
 */
final class SkincareBuilder extends Factory.Builder<RequestTask.Response<SkinCareQueryResponse>> {

    @Override
    public Single<RequestTask.Response<SkinCareQueryResponse>> build() {
        // Each build call asks SkinCareQueryRequest for a new request builder, so calls do not
        // share one.
        return cacheStrategy.request(
                DataHandlers.identity(),
                buildNetworkSingleWithResponseWrapper(SkinCareQueryRequest.createBuilder())
        );
    }
}
