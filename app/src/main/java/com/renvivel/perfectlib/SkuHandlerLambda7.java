/*
 * Shared Consumer that logs each Boolean it receives under the SkuHandler tag as result= followed
 * by the value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda7 implements Consumer {

    private static final SkuHandlerLambda7 INSTANCE = new SkuHandlerLambda7();

    private SkuHandlerLambda7() {

    }

    public static Consumer get() {

        return INSTANCE;
    }

    @Override
    public void accept(Object input) throws Exception {

        // String concatenation renders a null Boolean as null, while a non-Boolean input throws
        // ClassCastException at the cast.
        Log.info("SkuHandler", "result=" + (Boolean) input);
    }
}
