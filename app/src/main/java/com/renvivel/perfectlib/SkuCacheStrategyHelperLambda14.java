package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.database.ymk.skuset.SkuSetEntity;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.common.java7.Objects;

/**
 * Maps a SkuSetEntity to its sku set id for Guava-style transforms. It keeps no state, so create
 * returns one shared instance.
 */
final class SkuCacheStrategyHelperLambda14 implements Function {
    private static final SkuCacheStrategyHelperLambda14 instance = new SkuCacheStrategyHelperLambda14();

    private SkuCacheStrategyHelperLambda14() {
    }

    public static Function create() {
        return instance;
    }

    /**
     * The cast input goes through Objects.requireNonNull before getSkuSetId is called on it.
     */
    @Override
    public Object apply(Object obj) {
        return Objects.requireNonNull((SkuSetEntity) obj).getSkuSetId();
    }
}
