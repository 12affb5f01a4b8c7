/*
 * Stateless BiConsumer that fills a Map with SKU GUID to product GUID pairs, taken from
 * GetProductGuidBySkuGuidResponse.Product entries.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku.GetProductGuidBySkuGuidResponse;
import com.renvivel.thirdparty.io.reactivex.functions.BiConsumer;

import java.util.Map;

final class ApplyEffectUtilityLambda42 implements BiConsumer {
    private static final ApplyEffectUtilityLambda42 instance = new ApplyEffectUtilityLambda42();

    private ApplyEffectUtilityLambda42() {
    }

    public static BiConsumer lambdaFactory$() {
        return instance;
    }

    /**
     * The product GUID goes through Objects.requireNonNull before it is stored. If a SKU GUID
     * appears twice, only the later product GUID is kept, because Map.put replaces the value.
     */
    @Override
    public void accept(Object map, Object product) throws Exception {
        ((Map) map).put(((GetProductGuidBySkuGuidResponse.Product) product).getSkuGUID(), Objects.requireNonNull(((GetProductGuidBySkuGuidResponse.Product) product).getProductGUID()));
    }
}
