/*
 * Stateless Consumer that logs, under the SkuHandler tag, how many entries a finished product
 * deletion produced.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda100 implements Consumer {
    private static final SkuHandlerLambda100 instance = new SkuHandlerLambda100();

    private SkuHandlerLambda100() {
    }

    public static Consumer getInstance() {
        return instance;
    }

    @Override
    public void accept(Object obj) throws Exception {
        // The value must be a List: a null throws on size() and any other type fails the cast, so
        // nothing is logged.
        Log.info("SkuHandler", "[deleteProducts] done, size=" + ((List) obj).size());
    }
}
