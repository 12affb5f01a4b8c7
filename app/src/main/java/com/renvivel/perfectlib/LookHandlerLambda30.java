/*
 * Stateless Predicate that behaves like LookHandlerLambda18: an Optional passes only when it holds
 * a value.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class LookHandlerLambda30 implements Predicate {
    private static final LookHandlerLambda30 instance = new LookHandlerLambda30();

    private LookHandlerLambda30() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        // Filtering out absent values here lets a later get, as in LookHandlerLambda31, find a
        // value.
        return ((Optional) obj).isPresent();
    }
}
