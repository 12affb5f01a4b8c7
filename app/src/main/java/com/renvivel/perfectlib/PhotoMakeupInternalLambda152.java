/*
 * Maps each EffectId to exclusive configure data through createExclusiveConfigureData on the
 * captured PhotoMakeupInternal; apply declares no checked exception, so only unchecked failures
 * escape it.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda152 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda152(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda152(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        return this.internal.createExclusiveConfigureData((EffectId) obj);
    }
}
