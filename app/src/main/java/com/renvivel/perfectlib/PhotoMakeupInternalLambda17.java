/*
 * An RxJava function that passes each emitted List, together with the captured index and
 * EffectConfig, to PhotoMakeupInternal.applyVtoSettings and returns the result. The index and
 * config are fixed at creation, so one instance serves one target index and one configuration.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda17 implements Function {
    private final PhotoMakeupInternal internal;
    private final int index;
    private final EffectConfig config;

    private PhotoMakeupInternalLambda17(PhotoMakeupInternal internal, int index, EffectConfig config) {
        this.internal = internal;
        this.index = index;
        this.config = config;
    }

    public static Function create(PhotoMakeupInternal internal, int index, EffectConfig config) {
        return new PhotoMakeupInternalLambda17(internal, index, config);
    }

    @Override public Object apply(Object input) throws Exception {
        return internal.applyVtoSettings(index, (List) input, config);
    }
}
