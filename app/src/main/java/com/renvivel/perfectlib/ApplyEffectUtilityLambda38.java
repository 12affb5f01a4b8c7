/*
 * Stateless BiConsumer that stores each SkuSetEntity in a Map, keyed by its getSkuSetId(). One
 * shared instance is handed out because nothing is captured.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Map;

final class ApplyEffectUtilityLambda38 implements BiConsumer {
    private static final ApplyEffectUtilityLambda38 instance = new ApplyEffectUtilityLambda38();

    private ApplyEffectUtilityLambda38() {
    }

    public static BiConsumer lambdaFactory$() {
        return instance;
    }

    /**
     * A second entity with the same set id replaces the first, since Map.put overwrites.
     */
    @Override
    public void accept(Object map, Object entity) throws Exception {
        ((Map) map).put(((SkuSetEntity) entity).getSkuSetId(), entity);
    }
}
