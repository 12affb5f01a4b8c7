/*
 * Stateless Predicate that passes only those Optional values that hold a value; an absent Optional
 * tests false.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class LookHandlerLambda18 implements Predicate {
    private static final LookHandlerLambda18 instance = new LookHandlerLambda18();

    private LookHandlerLambda18() {
    }

    public static Predicate create() {
        return instance;
    }

    @Override
    public boolean test(Object obj) {
        // Input must be an Optional; a null would throw NullPointerException at the isPresent
        // call.
        return ((Optional) obj).isPresent();
    }
}
