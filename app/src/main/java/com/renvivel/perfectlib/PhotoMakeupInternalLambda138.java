/*
 * Passes each ConfigureData through recordUsage on the captured PhotoMakeupInternal and emits
 * whatever that returns, so usage is recorded as the data moves along the stream.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda138 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda138(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda138(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return this.internal.recordUsage((MakeupCamInternal.ConfigureData) obj);
    }
}
