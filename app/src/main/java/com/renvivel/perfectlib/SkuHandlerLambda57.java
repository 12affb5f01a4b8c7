/*
 * Stateless Consumer, shared through get, that logs the size of each List it receives under the
 * SkuHandler tag.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.util.List;
import com.renvivel.common.utility.Log;

final class SkuHandlerLambda57 implements Consumer {

    private static final SkuHandlerLambda57 INSTANCE = new SkuHandlerLambda57();

    private SkuHandlerLambda57() {

    }

    public static Consumer get() {

        return INSTANCE;
    }


    @Override
    public void accept(Object input) throws Exception {

        // A null input throws here because size is called on the cast result; a non-List value
        // fails the cast.
        Log.info("SkuHandler", "done, size=" + ((List) input).size());
    }
}
