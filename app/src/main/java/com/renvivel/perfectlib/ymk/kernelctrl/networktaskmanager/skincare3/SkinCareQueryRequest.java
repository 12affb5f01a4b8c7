/*
 * Entry point for fetching the skincare detection feature list from the app-setting service. fetch
 * hands off to SkincareBuilder, while createBuilder pairs the singleton request provider with a
 * Gson converter that parses the body into SkinCareQueryResponse.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.skincare3;

import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.thirdparty.io.reactivex.Single;

public final class SkinCareQueryRequest {

    public static Single<RequestTask.Response<SkinCareQueryResponse>> fetch() {
        return new SkincareBuilder().build();
    }

    static RequestTask.Builder<SkinCareQueryResponse> createBuilder() {
        return new RequestTask.Builder<>(
                SkincareRequestProvider.getInstance(),
                new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new SkincareTypeToken())
        );
    }

}
