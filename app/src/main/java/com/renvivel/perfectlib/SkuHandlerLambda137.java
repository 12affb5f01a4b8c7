/*
 * Guava-style Predicate that accepts a map entry only when the entry's key is in the captured ID
 * set.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

import java.util.Map;
import java.util.Set;

final class SkuHandlerLambda137 implements Predicate {

    private final Set ids;

    private SkuHandlerLambda137(final Set ids) {
        this.ids = ids;
    }

    public static Predicate create(Set ids) {
        return new SkuHandlerLambda137(ids);
    }

    @Override
    public boolean apply(Object entry) {
        // Membership goes through the set's contains method, so how keys are matched follows that
        // set's equality rules. A non-Entry argument throws ClassCastException.
        return ids.contains(((Map.Entry) entry).getKey());
    }
}
