/*
 * Success Consumer for a needs-update check: it ignores the value that arrives and passes the map
 * captured at creation to the callback's onSuccess.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

final class SkuHandlerLambda63 implements Consumer {

    private final Map map;
    private final SkuHandler.CheckNeedToUpdateWithGuidsCallback callback;

    private SkuHandlerLambda63(Map map, SkuHandler.CheckNeedToUpdateWithGuidsCallback callback) {

        this.map = map;
        this.callback = callback;
    }

    public static Consumer create(Map map, SkuHandler.CheckNeedToUpdateWithGuidsCallback callback) {

        return new SkuHandlerLambda63(map, callback);
    }

    @Override
    public void accept(Object input) throws Exception {

        // The callback gets the captured map reference itself, not a copy, so it sees the map's
        // contents as they are when accept runs.
        this.callback.onSuccess(this.map);
    }
}
