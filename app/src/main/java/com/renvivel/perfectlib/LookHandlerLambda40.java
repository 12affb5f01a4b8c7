/*
 * Adapts the static LookHandler.putLookStatus to an RxJava Function: each object passed to apply
 * is cast to MakeupItem and handed, with the map captured at creation, to that method, whose
 * result is returned.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.Map;

final class LookHandlerLambda40 implements Function {
    private final Map map;

    private LookHandlerLambda40(Map map) {
        this.map = map;
    }

    public static Function create(Map map) {
        return new LookHandlerLambda40(map);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return LookHandler.putLookStatus(this.map, (MakeupItem) obj);
    }
}
