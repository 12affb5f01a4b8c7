/*
 * Rx Function that receives an Iterable of EffectIds, copies it into an ImmutableList and calls
 * applyEffectIdsSingle for the captured index, passing true, the reshape ids held in the captured
 * info and the no-op fun-sticker hint callback; the stream continues with that call's result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

/**
 * Mapper over an Iterable of results that also carries an index and apply info captured at
 * creation.
 */
final class PhotoMakeupInternalLambda117 implements Function {
    private final PhotoMakeupInternal internal;
    private final int index;
    private final PhotoMakeupInternal.ApplyEffectIdsInfo info;

    private PhotoMakeupInternalLambda117(PhotoMakeupInternal photoMakeupInternal, int i, PhotoMakeupInternal.ApplyEffectIdsInfo applyEffectIdsInfo) {
        this.internal = photoMakeupInternal;
        this.index = i;
        this.info = applyEffectIdsInfo;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, int i, PhotoMakeupInternal.ApplyEffectIdsInfo applyEffectIdsInfo) {
        return new PhotoMakeupInternalLambda117(photoMakeupInternal, i, applyEffectIdsInfo);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // reshapeEffectIds is read from info when apply runs, so writes made to the info after
        // create are seen; ImmutableList.copyOf throws NullPointerException on a null element.
        return this.internal.applyEffectIdsSingle(this.index, true, ImmutableList.copyOf((Iterable<EffectId>) obj), this.info.reshapeEffectIds,
                VtoApplier.FunStickerActionHintCallback.NOP);
    }
}
