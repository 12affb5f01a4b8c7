package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

/**
 * Stateless shared Predicate that passes only Optional values holding something: test returns
 * isPresent(), so absent values are dropped wherever this filters a stream.
 */
final class LookHandlerLambda45 implements Predicate {
    private static final LookHandlerLambda45 INSTANCE = new LookHandlerLambda45();

    private LookHandlerLambda45() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) {
        return ((Optional) obj).isPresent();
    }
}
