/*
 * Passes each VtoSetting to the static PhotoMakeupInternal.mapVtoSetting; nothing is captured, so
 * create hands every caller the same single instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda132 implements Function {
    private static final PhotoMakeupInternalLambda132 instance = new PhotoMakeupInternalLambda132();

    private PhotoMakeupInternalLambda132() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return PhotoMakeupInternal.mapVtoSetting((VtoSetting) obj);
    }
}
