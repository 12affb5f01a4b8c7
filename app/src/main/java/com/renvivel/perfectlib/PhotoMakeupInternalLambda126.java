/*
 * Rx Function that casts each emitted value to EffectId and returns toLipLinerConfigureData on the
 * captured PhotoMakeupInternal for it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Mapper that converts each emitted EffectId through mapEffectId on the owning instance.
 */
final class PhotoMakeupInternalLambda126 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda126(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda126(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        // Because this apply declares no throws clause, no checked exception can escape; a value
        // that is not an EffectId fails the cast.
        return this.internal.toLipLinerConfigureData((EffectId) obj);
    }
}
