/*
 * Success Consumer that ignores the value it receives and calls onSuccess on the captured
 * CheckNeedToUpdateWithGuidsCallback, passing the map that create captured.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

final class SkuHandlerLambda68 implements Consumer {

    private final Map map;
    private final SkuHandler.CheckNeedToUpdateWithGuidsCallback callback;

    private SkuHandlerLambda68(Map map, SkuHandler.CheckNeedToUpdateWithGuidsCallback callback) {

        this.map = map;
        this.callback = callback;
    }

    public static Consumer create(Map map, SkuHandler.CheckNeedToUpdateWithGuidsCallback callback) {

        return new SkuHandlerLambda68(map, callback);
    }

    @Override
    public void accept(Object input) throws Exception {

        // The map passed is the captured reference, not a copy, so the callback sees whatever the
        // map holds when accept runs.
        this.callback.onSuccess(this.map);
    }
}
