/*
 * One shared Predicate that keeps only Pairs whose second value is present.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class SkuHandlerLambda39 implements Predicate {
    private static final SkuHandlerLambda39 INSTANCE = new SkuHandlerLambda39();

    private SkuHandlerLambda39() {
    }

    public static Predicate getInstance() {
        return INSTANCE;
    }

    @Override
    public boolean test(Object obj) throws Exception {
        // Pairs whose first value is null still pass; only a null second value fails the test.
        return ((Pair) obj).second != null;
    }
}
