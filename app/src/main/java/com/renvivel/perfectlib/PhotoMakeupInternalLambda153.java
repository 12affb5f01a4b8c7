/*
 * Turns each emitted list into a configure observable by calling createConfigureObservable on the
 * captured PhotoMakeupInternal with the EffectConfig fixed at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda153 implements Function {
    private final PhotoMakeupInternal internal;
    private final EffectConfig effectConfig;

    private PhotoMakeupInternalLambda153(PhotoMakeupInternal photoMakeupInternal, EffectConfig effectConfig) {
        this.internal = photoMakeupInternal;
        this.effectConfig = effectConfig;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, EffectConfig effectConfig) {
        return new PhotoMakeupInternalLambda153(photoMakeupInternal, effectConfig);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The same EffectConfig accompanies every list this function receives.
        return this.internal.createConfigureObservable((List) obj, this.effectConfig);
    }
}
