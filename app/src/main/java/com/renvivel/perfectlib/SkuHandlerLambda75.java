/*
 * Shared Predicate that keeps only Optional values holding a reference by testing each one with
 * isPresent; an absent Optional gives false.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class SkuHandlerLambda75 implements Predicate {

    private static final SkuHandlerLambda75 INSTANCE = new SkuHandlerLambda75();

    private SkuHandlerLambda75() {

    }

    public static Predicate get() {

        return INSTANCE;
    }

    @Override
    public boolean test(Object input) {

        return ((Optional) input).isPresent();
    }
}
