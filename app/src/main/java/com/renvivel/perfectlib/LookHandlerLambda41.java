/*
 * RxJava Consumer that ignores the value it receives and reports success to a
 * CheckNeedToUpdateWithGuidsCallback by passing it the map captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Map;

final class LookHandlerLambda41 implements Consumer {
    private final Map map;
    private final LookHandler.CheckNeedToUpdateWithGuidsCallback callback;

    private LookHandlerLambda41(Map map, LookHandler.CheckNeedToUpdateWithGuidsCallback checkNeedToUpdateWithGuidsCallback) {
        this.map = map;
        this.callback = checkNeedToUpdateWithGuidsCallback;
    }

    public static Consumer create(Map map, LookHandler.CheckNeedToUpdateWithGuidsCallback checkNeedToUpdateWithGuidsCallback) {
        return new LookHandlerLambda41(map, checkNeedToUpdateWithGuidsCallback);
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The map given to onSuccess is the same instance passed to create, not a copy, so it
        // carries whatever entries it holds at this moment.
        this.callback.onSuccess(this.map);
    }
}
