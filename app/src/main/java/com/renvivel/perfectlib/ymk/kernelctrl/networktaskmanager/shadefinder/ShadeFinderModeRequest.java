/*
 * Entry point for fetching the shade finder detect mode from the app-setting service. fetch hands
 * off to ShadeFinderBuilder, while createBuilder pairs the singleton request provider with a Gson
 * converter that parses the body into ShadeFinderModeResponse.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.shadefinder;

import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.thirdparty.io.reactivex.Single;

public final class ShadeFinderModeRequest {

    public static Single<RequestTask.Response<ShadeFinderModeResponse>> fetch() {
        return new ShadeFinderBuilder().build();
    }

    static RequestTask.Builder<ShadeFinderModeResponse> createBuilder() {
        return new RequestTask.Builder<>(
                ShadeFinderRequestProvider.getInstance(),
                new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new ShadeFinderTypeToken())
        );
    }

}
