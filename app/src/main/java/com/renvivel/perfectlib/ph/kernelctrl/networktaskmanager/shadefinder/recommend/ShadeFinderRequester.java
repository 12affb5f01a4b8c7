/*
 * Creates request-task builders for shade-finder info that reuse the singleton provider and parse
 * replies into ShadeFinderResponse with the shared GsonBaseResponse.GSON.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.shadefinder.recommend;

import com.renvivel.common.network.RequestTask;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;

public final class ShadeFinderRequester
{
    public static RequestTask.Builder<ShadeFinderResponse> createBuilder()
    {
        return new RequestTask.Builder<>(ShadeFinderRequestProvider.getInstance(),
                new ResponseConverter.GsonConverter<>(GsonBaseResponse.GSON, new ShadeFinderTypeToken()));
    }
}
