/*
 * Callable that, when invoked, calls applyEffectIdsSingle for the captured index with true, the
 * info's effectIds and reshapeEffectIds and the no-op fun-sticker hint callback, and returns that
 * call's result.
 */
package com.renvivel.perfectlib;

import java.util.concurrent.Callable;

/**
 * Callable that defers the effect-id apply step for the captured index and info until invoked.
 */
final class PhotoMakeupInternalLambda118 implements Callable {
    private final PhotoMakeupInternal internal;
    private final int index;
    private final PhotoMakeupInternal.ApplyEffectIdsInfo info;

    private PhotoMakeupInternalLambda118(PhotoMakeupInternal photoMakeupInternal, int i, PhotoMakeupInternal.ApplyEffectIdsInfo applyEffectIdsInfo) {
        this.internal = photoMakeupInternal;
        this.index = i;
        this.info = applyEffectIdsInfo;
    }

    public static Callable create(PhotoMakeupInternal photoMakeupInternal, int i, PhotoMakeupInternal.ApplyEffectIdsInfo applyEffectIdsInfo) {
        return new PhotoMakeupInternalLambda118(photoMakeupInternal, i, applyEffectIdsInfo);
    }

    @Override
    public Object call() throws Exception {
        // Both lists are read from info at call time, so values stored into the info between
        // create and call are the ones applied; the same info object is shared with its other
        // holders.
        return this.internal.applyEffectIdsSingle(this.index, true, this.info.effectIds, this.info.reshapeEffectIds,
                VtoApplier.FunStickerActionHintCallback.NOP);
    }
}
