/*
 * Maps each emitted list to the hair dye configure data observable built by
 * hairDyeConfigureDataObservable on the captured PhotoMakeupInternal.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

import java.util.List;

final class PhotoMakeupInternalLambda154 implements Function {
    private final PhotoMakeupInternal internal;

    private PhotoMakeupInternalLambda154(PhotoMakeupInternal photoMakeupInternal) {
        this.internal = photoMakeupInternal;
    }

    /**
     * Each call builds a fresh wrapper bound to the given instance.
     */
    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda154(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        return this.internal.hairDyeConfigureDataObservable((List) obj);
    }
}
