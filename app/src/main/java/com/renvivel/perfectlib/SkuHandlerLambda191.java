/*
 * Filter that keeps strings not already present in a captured set.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.com.google.common.base.Predicate;

import java.util.Set;

final class SkuHandlerLambda191 implements Predicate {
    private final Set set;

    private SkuHandlerLambda191(Set set) {
        this.set = set;
    }

    public static Predicate create(Set set) {
        return new SkuHandlerLambda191(set);
    }

    @Override // com.renvivel.thirdparty.com.google.common.base.Predicate
    public boolean apply(Object obj) {
        // The negation makes this an exclusion test. With the set {a, b}, input c passes and a is
        // dropped.
        return !this.set.contains((String) obj);
    }
}
