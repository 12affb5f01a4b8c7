/*
 * Maps each EffectId in a reactive stream to configure data through toConfigureData on the
 * captured PhotoMakeupInternal. Checked exceptions from that call propagate as stream errors.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda130 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda130(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda130(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.internal.toConfigureData((EffectId) obj);
    }
}
