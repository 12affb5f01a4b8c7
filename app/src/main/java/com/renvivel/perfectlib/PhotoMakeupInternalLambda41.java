/*
 * Stateless function that casts each input to VtoSetting and returns
 * PhotoMakeupInternal.mapVtoSetting of it; getInstance always hands out the same instance created
 * at class load.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda41 implements Function {
    private static final PhotoMakeupInternalLambda41 instance = new PhotoMakeupInternalLambda41();

    private PhotoMakeupInternalLambda41() {
    }

    public static Function getInstance() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PhotoMakeupInternal.mapVtoSetting((VtoSetting) obj);
    }
}
