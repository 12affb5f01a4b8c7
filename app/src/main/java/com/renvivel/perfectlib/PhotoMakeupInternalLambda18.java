/*
 * An RxJava function that hands each emitted List to PhotoMakeupInternal.applyVtoSettings, along
 * with the index and EffectConfig bound when the instance was created, and returns that call's
 * result. Every list this instance sees is applied to the same index with the same config.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda18 implements Function {
    private final PhotoMakeupInternal internal;
    private final int index;
    private final EffectConfig config;

    private PhotoMakeupInternalLambda18(PhotoMakeupInternal internal, int index, EffectConfig config) {
        this.internal = internal;
        this.index = index;
        this.config = config;
    }

    public static Function create(PhotoMakeupInternal internal, int index, EffectConfig config) {
        return new PhotoMakeupInternalLambda18(internal, index, config);
    }

    @Override public Object apply(Object input) throws Exception {
        return internal.applyVtoSettings(index, (List) input, config);
    }
}
