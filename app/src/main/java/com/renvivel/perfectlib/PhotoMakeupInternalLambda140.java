/*
 * Extracts the beautyMode field from each EventData passed in; nothing is captured, so create
 * always returns the same single instance.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class PhotoMakeupInternalLambda140 implements Function {
    private static final PhotoMakeupInternalLambda140 instance = new PhotoMakeupInternalLambda140();

    private PhotoMakeupInternalLambda140() {
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        return ((MakeupCamInternal.ConfigureData.EventData) obj).beautyMode;
    }
}
