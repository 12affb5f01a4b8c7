/*
 * Rx Function that maps each emitted EffectId through the static
 * PhotoMakeupInternal.getSkuSetEffectId; it holds no state, so create always returns the one
 * eagerly built instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Stateless mapper from EffectId, so one shared instance serves every caller.
 */
final class PhotoMakeupInternalLambda116 implements Function {
    private static final PhotoMakeupInternalLambda116 instance = new PhotoMakeupInternalLambda116();

    private PhotoMakeupInternalLambda116() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PhotoMakeupInternal.getSkuSetEffectId((EffectId) obj);
    }
}
