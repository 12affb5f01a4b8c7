/*
 * Adapts a PhotoMakeupInternal instance into an rx Function: each emitted item is cast to
 * ReshapeEffectId and passed to createReshapeConfigureData, whose return value becomes the mapped
 * item downstream.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Function that maps each emitted ReshapeEffectId through the captured instance's
 * mapReshapeEffectId.
 */
final class PhotoMakeupInternalLambda74 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;

    private PhotoMakeupInternalLambda74(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static Function of(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda74(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        // An item of any other type fails the cast with ClassCastException.
        return this.photoMakeupInternal.createReshapeConfigureData((ReshapeEffectId) obj);
    }
}
