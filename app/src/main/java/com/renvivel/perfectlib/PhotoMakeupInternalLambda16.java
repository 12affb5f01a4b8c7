/*
 * A stateless RxJava function, shared through one static instance, that casts each item to
 * VtoSetting and returns PhotoMakeupInternal.mapVtoSetting of it. Any other item type fails with
 * ClassCastException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda16 implements Function {
    private static final PhotoMakeupInternalLambda16 instance = new PhotoMakeupInternalLambda16();

    private PhotoMakeupInternalLambda16() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override public Object apply(Object input) throws Exception {
        return PhotoMakeupInternal.mapVtoSetting(((VtoSetting) input));
    }
}
