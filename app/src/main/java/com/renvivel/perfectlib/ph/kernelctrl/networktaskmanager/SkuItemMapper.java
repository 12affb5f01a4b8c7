/*
 * Stateless RxJava function, shared through getInstance, that maps each SkuEntity to its SKU guid,
 * turning a stream of entities into a stream of guids.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuItemMapper implements Function<SkuEntity, Object>{
    private static final SkuItemMapper INSTANCE = new SkuItemMapper();

    private SkuItemMapper(){
    }

    public static Function<SkuEntity, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final SkuEntity value) {
        return value.getSkuGuid();
    }
}
