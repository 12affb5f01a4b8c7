/*
 * Turns each EffectId arriving in a reactive stream into eye shadow configure data by delegating
 * to the PhotoMakeupInternal instance captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda127 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda127(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda127(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The cast throws ClassCastException if an upstream item is not an EffectId.
        return this.internal.createEyeShadowConfigureDataFromId((EffectId) obj);
    }
}
