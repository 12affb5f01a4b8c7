/*
 * Stateless Consumer that logs a Throwable from the clear-all sequence as a warning under the
 * SkuHandler tag.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda107 implements Consumer {
    private static final SkuHandlerLambda107 instance = new SkuHandlerLambda107();

    private SkuHandlerLambda107() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The value must be a Throwable, or the cast fails before the warning is written.
        Log.warn("SkuHandler", "[clearAll] failed.", (Throwable) obj);
    }
}
