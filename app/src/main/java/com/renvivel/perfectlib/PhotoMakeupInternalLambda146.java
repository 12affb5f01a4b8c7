/*
 * Hands each emitted list, together with the boolean fixed at creation, to mergeConfigureData on
 * the captured PhotoMakeupInternal and emits whatever the merge returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda146 implements Function {
    private final PhotoMakeupInternal internal;
    private final boolean flag;

    private PhotoMakeupInternalLambda146(PhotoMakeupInternal photoMakeupInternal, boolean z) {
        this.internal = photoMakeupInternal;
        this.flag = z;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal, boolean z) {
        return new PhotoMakeupInternalLambda146(photoMakeupInternal, z);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        // The flag is the first argument, and every list this function receives is merged with the
        // same value.
        return this.internal.mergeConfigureData(this.flag, (List) obj);
    }
}
