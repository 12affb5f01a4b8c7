/*
 * Function that returns applyVtoSettings on the captured PhotoMakeupInternal, called with the int,
 * list and EffectConfig captured at creation.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda48 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;
    private final int value;
    private final List list;
    private final EffectConfig effectConfig;

    private PhotoMakeupInternalLambda48(PhotoMakeupInternal photoMakeupInternal, int value, List list, EffectConfig effectConfig) {
        this.photoMakeupInternal = photoMakeupInternal;
        this.value = value;
        this.list = list;
        this.effectConfig = effectConfig;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, int value, List list, EffectConfig effectConfig) {
        return new PhotoMakeupInternalLambda48(photoMakeupInternal, value, list, effectConfig);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // Because obj is never read, every apply on one instance passes the same three captured
        // arguments; only the moment apply runs decides when applyVtoSettings is called.
        return this.photoMakeupInternal.applyVtoSettings(this.value, this.list, this.effectConfig);
    }
}
