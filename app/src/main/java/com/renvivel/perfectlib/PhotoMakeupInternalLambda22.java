/*
 * A stateless RxJava function, held as one static instance, that casts each item to VtoSetting and
 * returns PhotoMakeupInternal.mapVtoSetting of it. Any other item type fails the cast.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda22 implements Function {
    private static final PhotoMakeupInternalLambda22 instance = new PhotoMakeupInternalLambda22();

    private PhotoMakeupInternalLambda22() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override public Object apply(Object input) throws Exception {
        return PhotoMakeupInternal.mapVtoSetting(((VtoSetting) input));
    }
}
