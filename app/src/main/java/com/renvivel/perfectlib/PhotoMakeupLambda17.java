/*
 * Error fallback for release that logs the throwable and returns the same tag string as a
 * successful release, so a failure yields the same value as success.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import com.renvivel.common.utility.Log;

final class PhotoMakeupLambda17 implements Function {
    private static final PhotoMakeupLambda17 instance;

    private PhotoMakeupLambda17() {
    }

    static {
        instance = new PhotoMakeupLambda17();
    }

    public static Function create() {
        return instance;
    }

    @Override
    public Object apply(Object obj) throws Exception {
        Log.error("PhotoMakeup", "release failed", (Throwable) obj);
        return "PhotoMakeup";
    }
}
