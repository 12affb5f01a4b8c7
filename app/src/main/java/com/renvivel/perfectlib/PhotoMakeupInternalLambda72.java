/*
 * Stateless singleton Function that maps an EffectId to PhotoMakeupInternal.getSkuSetEffectId of
 * it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda72 implements Function {
    private static final PhotoMakeupInternalLambda72 instance = new PhotoMakeupInternalLambda72();

    private PhotoMakeupInternalLambda72() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Calls a static method, so no PhotoMakeupInternal instance is needed and the shared
        // instance carries no state.
        return PhotoMakeupInternal.getSkuSetEffectId((EffectId) obj);
    }
}
