/*
 * Function that casts each input to PerfectEffect and returns what buildConfiguration on the
 * captured PhotoMakeupInternal gives for it, so each effect in a stream maps to one such result.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda58 implements Function {
    private final PhotoMakeupInternal photoMakeupInternal;

    private PhotoMakeupInternalLambda58(PhotoMakeupInternal photoMakeupInternal) {
        this.photoMakeupInternal = photoMakeupInternal;
    }

    public static Function create(PhotoMakeupInternal photoMakeupInternal) {
        return new PhotoMakeupInternalLambda58(photoMakeupInternal);
    }

    @Override
    public Object apply(Object obj) {
        // A value that is not a PerfectEffect fails the cast before buildConfiguration is called.
        return this.photoMakeupInternal.buildConfiguration((PerfectEffect) obj);
    }
}
