package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Stateless Function that unwraps an Optional with get(); it depends on absent values being
 * filtered out beforehand, because get() on an absent Guava Optional throws.
 */
final class LookHandlerLambda46 implements Function {
    private static final LookHandlerLambda46 INSTANCE = new LookHandlerLambda46();

    private LookHandlerLambda46() {
    }

    public static Function getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(Object obj) {
        return ((Optional) obj).get();
    }
}
