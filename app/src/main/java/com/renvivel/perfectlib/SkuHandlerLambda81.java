/*
 * BiConsumer for collecting SkuEntity objects into a HashMap keyed by getSkuGuid; create builds a
 * new instance on every call, holding a handler, a flag and a map.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.HashMap;
import java.util.Map;

final class SkuHandlerLambda81 implements BiConsumer {

    private final SkuHandler handler;
    private final boolean flag;
    private final Map map;

    private SkuHandlerLambda81(SkuHandler handler, boolean flag, Map map) {

        this.handler = handler;
        this.flag = flag;
        this.map = map;
    }

    public static BiConsumer create(SkuHandler handler, boolean flag, Map map) {

        return new SkuHandlerLambda81(handler, flag, map);
    }

    /**
     * Entries go into the HashMap given as the first argument, not the captured map. An entity
     * whose guid is already a key replaces the earlier entity.
     */
    @Override
    public void accept(Object t1, Object t2) throws Exception {

        ((HashMap) t1).put(((SkuEntity) t2).getSkuGuid(), (SkuEntity) t2);
    }
}
