/*
 * Stateless RxJava BiConsumer that puts a SkuRecord into a Map keyed by the record's SKU GUID,
 * shared as one instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Map;

final class ApplyEffectUtilityLambda15 implements BiConsumer {
    private static final ApplyEffectUtilityLambda15 instance = new ApplyEffectUtilityLambda15();

    private ApplyEffectUtilityLambda15() {
    }

    public static BiConsumer getInstance() {
        return instance;
    }

    /**
     * When two records share a GUID, Map.put keeps the last one and replaces the earlier record.
     */
    @Override // com.renvivel.thirdparty.io.reactivex.functions.BiConsumer
    public void accept(Object map, Object record) throws Exception {
        ((Map) map).put(((SkuRecord) record).getSkuGuid(), record);
    }

}
