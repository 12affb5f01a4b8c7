/*
 * Stateless function that casts each input to VtoSetting and returns
 * PhotoMakeupInternal.mapVtoSetting of it; one instance made at class load is shared through
 * getInstance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda46 implements Function {
    private static final PhotoMakeupInternalLambda46 instance = new PhotoMakeupInternalLambda46();

    private PhotoMakeupInternalLambda46() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PhotoMakeupInternal.mapVtoSetting((VtoSetting) obj);
    }
}
