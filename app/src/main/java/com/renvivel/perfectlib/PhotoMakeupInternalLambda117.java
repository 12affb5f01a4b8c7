package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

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
        return PhotoMakeupInternal.access$51700(this.internal, this.index, this.info, (Iterable) obj);
    }
}
