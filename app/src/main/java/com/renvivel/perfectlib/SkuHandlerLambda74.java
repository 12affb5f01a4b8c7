/*
 * Shared Function that discards its input and returns Collections.emptyList(), so every input maps
 * to the same immutable empty List, on which add throws UnsupportedOperationException.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Function;
import java.util.Collections;

final class SkuHandlerLambda74 implements Function {

    private static final SkuHandlerLambda74 INSTANCE = new SkuHandlerLambda74();

    private SkuHandlerLambda74() {

    }

    public static Function get() {

        return INSTANCE;
    }

    @Override
    public Object apply(Object t) throws Exception {

        return Collections.emptyList();
    }
}
